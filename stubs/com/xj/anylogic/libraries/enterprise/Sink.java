// Stand-in for the AnyLogic enterprise library's Sink: takes every entity that enters.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;

public class Sink<T extends Entity> extends Block {
	public final Port in = new Port(this);

	private int arrived;

	public Sink(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	@Override
	void take(Entity entity) {
		arrived++;
	}

	@Override
	public String toString() {
		return "arrived " + arrived;
	}
}
