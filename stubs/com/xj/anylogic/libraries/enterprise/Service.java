// Stand-in for the AnyLogic enterprise library's Service: a line of queueCapacity in front of a
// delay that needs one unit of the pool connected at access; the unit is freed when the entity
// leaves through out.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Shape;

import java.util.LinkedList;

public class Service<T extends Entity> extends Block {
	public final Port in = new Port(this);
	public final Port out = new Port(this);
	public final Port access = new Port(this);

	// Parameters; those for timeouts, preemption, animation and statistics are only stored
	public int queueCapacity;
	public boolean maximumCapacity;
	public boolean enableTimeout;
	public boolean enablePreemption;
	public Shape animationGuideQueue;
	public int animationTypeQueue;
	public boolean animationForwardQueue;
	public Shape animationGuideDelay;
	public int animationTypeDelay;
	public boolean animationForwardDelay;
	public boolean enableStats;

	private final LinkedList<Entity> waiting = new LinkedList<Entity>();
	private int inService;
	private int left;

	public Service(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	public boolean _maximumCapacity_DefaultValue_xjal() { return false; }
	public boolean _enableTimeout_DefaultValue_xjal() { return false; }
	public boolean _enablePreemption_DefaultValue_xjal() { return false; }
	public int _animationTypeQueue_DefaultValue_xjal() { return 0; }
	public boolean _animationForwardQueue_DefaultValue_xjal() { return false; }
	public Shape _animationGuideDelay_DefaultValue_xjal() { return null; }
	public int _animationTypeDelay_DefaultValue_xjal() { return 0; }
	public boolean _animationForwardDelay_DefaultValue_xjal() { return false; }
	public boolean _enableStats_DefaultValue_xjal() { return false; }

	public double delayTime(T entity) {
		return 0;
	}

	@Override
	void take(Entity entity) {
		if (!maximumCapacity && waiting.size() >= queueCapacity) throw full(queueCapacity);
		waiting.add(entity);
		resume();
	}

	/**
	 * Whoever waits starts as soon as a unit is idle.
	 */
	@Override
	@SuppressWarnings("unchecked")
	void resume() {
		ResourcePool<?> pool = (ResourcePool<?>)access.next();
		ResourceUnit unit;
		while (!waiting.isEmpty() && (unit = pool.seize()) != null) {
			Entity entity = waiting.poll();
			ResourceUnit seized = unit;
			inService++;
			schedule(delayTime((T)entity), () -> {
				inService--;
				left++;
				pool.release(seized);
				out.next().take(entity);
			});
		}
	}

	@Override
	public String toString() {
		return "waiting " + waiting.size() + " of " + queueCapacity + ", in service " + inService + ", left " + left;
	}
}
