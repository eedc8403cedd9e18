// Stand-in for the AnyLogic enterprise library's ResourcePool: capacity units, each idle or busy,
// with the shape that idleUnitShape or busyUnitShape gives it each time it turns so.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Shape;

import java.util.LinkedList;

public class ResourcePool<T extends ResourceUnit> extends Block {
	public final Port port = new Port(this);

	// Parameters; only capacity is read here
	public boolean unitsAreObjects;
	public boolean capacityDefinedByTable;
	public int capacity;
	public Object capacityTable;
	public boolean enablePriorities;
	public boolean uniqueShape;
	public boolean enableRotation;
	public Shape animationGuide;
	public int animationType;
	public boolean enableStats;

	private final LinkedList<T> idle = new LinkedList<T>();
	private int busy;

	public ResourcePool(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	public boolean _unitsAreObjects_DefaultValue_xjal() { return false; }
	public boolean _capacityDefinedByTable_DefaultValue_xjal() { return false; }
	public Object _capacityTable_DefaultValue_xjal() { return null; }
	public boolean _enablePriorities_DefaultValue_xjal() { return false; }
	public boolean _uniqueShape_DefaultValue_xjal() { return false; }
	public boolean _enableStats_DefaultValue_xjal() { return false; }

	public Shape idleUnitShape(T unit) {
		return null;
	}

	public Shape busyUnitShape(T unit) {
		return null;
	}

	@Override
	public void create() {
		set_capacity(capacity);
	}

	/**
	 * New units serve whoever waits; when the pool shrinks, idle units go at once and busy ones
	 * when they are freed.
	 */
	@SuppressWarnings("unchecked")
	public void set_capacity(int capacity) {
		this.capacity = capacity;
		while (idle.size() + busy < capacity) turnIdle((T)new ResourceUnit());
		while (idle.size() + busy > capacity && !idle.isEmpty()) idle.poll();
		port.resumeConnected();
	}

	T seize() {
		T unit = idle.poll();
		if (unit != null) {
			busy++;
			unit.shape = busyUnitShape(unit);
		}
		return unit;
	}

	@SuppressWarnings("unchecked")
	void release(ResourceUnit unit) {
		busy--;
		if (idle.size() + busy < capacity) turnIdle((T)unit);
		port.resumeConnected();
	}

	private void turnIdle(T unit) {
		unit.shape = idleUnitShape(unit);
		idle.add(unit);
	}

	@Override
	public String toString() {
		return "busy " + busy + " of " + capacity;
	}
}
