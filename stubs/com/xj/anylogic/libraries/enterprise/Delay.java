// Stand-in for the AnyLogic enterprise library's Delay: holds up to capacity entities, each for
// its delayTime, then sends it through out and takes the next one from the block before it.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.analysis.StatisticsContinuous;
import com.xj.anylogic.engine.presentation.Shape;

import java.util.ArrayList;
import java.util.List;

public class Delay<T extends Entity> extends Block {
	public final Port in = new Port(this);
	public final Port out = new Port(this);

	// Parameters; those for paths and animation are only stored
	public boolean delayTimeDefinedByPath;
	public int capacity;
	public boolean maximumCapacity;
	public Shape animationGuide;
	public int animationType;
	public boolean animationForward;
	public boolean enableStats;

	// size() / capacity, while enableStats is true
	public final StatisticsContinuous statsUtilization = new StatisticsContinuous(getEngine());

	private final List<Entity> held = new ArrayList<Entity>();
	private int left;

	public Delay(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	public boolean _delayTimeDefinedByPath_DefaultValue_xjal() { return false; }
	public int _capacity_DefaultValue_xjal() { return 1; }
	public boolean _maximumCapacity_DefaultValue_xjal() { return false; }
	public boolean _animationForward_DefaultValue_xjal() { return false; }

	public double delayTime(T entity) {
		return 0;
	}

	public int size() {
		return held.size();
	}

	@Override
	boolean canTake() {
		return maximumCapacity || held.size() < capacity;
	}

	@Override
	@SuppressWarnings("unchecked")
	void take(Entity entity) {
		held.add(entity);
		sizeChanged();
		schedule(delayTime((T)entity), () -> {
			held.remove(entity);
			sizeChanged();
			left++;
			out.next().take(entity);
			in.resumeConnected();
		});
	}

	private void sizeChanged() {
		if (enableStats) statsUtilization.add((double)held.size() / capacity);
	}

	@Override
	public String toString() {
		return "held " + held.size() + " of " + capacity + ", left " + left;
	}
}
