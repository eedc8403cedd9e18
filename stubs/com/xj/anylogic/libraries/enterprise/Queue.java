// Stand-in for the AnyLogic enterprise library's Queue: first in, first out, up to capacity; the
// head leaves through out as soon as the block after it can take it.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.analysis.StatisticsContinuous;
import com.xj.anylogic.engine.presentation.Shape;

import java.util.LinkedList;

public class Queue<T extends Entity> extends Block {
	public final Port in = new Port(this);
	public final Port out = new Port(this);

	// Parameters; those for timeouts, preemption and animation are only stored
	public int capacity;
	public boolean maximumCapacity;
	public boolean enableTimeout;
	public boolean enablePreemption;
	public Shape animationGuide;
	public int animationType;
	public boolean animationForward;
	public boolean enableStats;

	// The number waiting, while enableStats is true
	public final StatisticsContinuous statsSize = new StatisticsContinuous(getEngine());

	private final LinkedList<Entity> waiting = new LinkedList<Entity>();

	public Queue(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	public boolean _maximumCapacity_DefaultValue_xjal() { return false; }
	public boolean _enableTimeout_DefaultValue_xjal() { return false; }
	public boolean _enablePreemption_DefaultValue_xjal() { return false; }
	public int _animationType_DefaultValue_xjal() { return 0; }
	public boolean _animationForward_DefaultValue_xjal() { return false; }

	@Override
	void take(Entity entity) {
		if (!maximumCapacity && waiting.size() >= capacity) throw full(capacity);
		waiting.add(entity);
		sizeChanged();
		resume();
	}

	@Override
	void resume() {
		while (!waiting.isEmpty() && out.next().canTake()) {
			Entity entity = waiting.poll();
			sizeChanged();
			out.next().take(entity);
		}
	}

	private void sizeChanged() {
		if (enableStats) statsSize.add(waiting.size());
	}

	@Override
	public String toString() {
		return "waiting " + waiting.size() + " of " + capacity;
	}
}
