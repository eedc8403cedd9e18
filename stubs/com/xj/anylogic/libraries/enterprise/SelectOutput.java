// Stand-in for the AnyLogic enterprise library's SelectOutput: an entity that enters leaves at
// once through outT or outF, each with chance 0.5.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;

public class SelectOutput<T extends Entity> extends Block {
	public final Port in = new Port(this);
	public final Port outT = new Port(this);
	public final Port outF = new Port(this);

	public boolean conditionIsProbabilistic;

	private int sentT;
	private int sentF;

	public SelectOutput(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	public boolean _conditionIsProbabilistic_DefaultValue_xjal() { return true; }

	@Override
	void take(Entity entity) {
		if (uniform() < 0.5) {
			sentT++;
			outT.next().take(entity);
		} else {
			sentF++;
			outF.next().take(entity);
		}
	}

	@Override
	public String toString() {
		return "to outT " + sentT + ", to outF " + sentF;
	}
}
