// Stand-in for the AnyLogic enterprise library: what its blocks share in this stand-in.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;

public abstract class Block extends ActiveObject {
	Block(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	boolean canTake() {
		return true;
	}

	void take(Entity entity) {
		throw new IllegalStateException(getOwner().getNameOf(this) + " takes no entities");
	}

	/**
	 * Goes on with what the block holds, now that the block after it has room or a resource is idle.
	 */
	void resume() {
	}

	/**
	 * Stops the run: an entity arrived at a full line.
	 */
	IllegalStateException full(int capacity) {
		return new IllegalStateException(getOwner().getNameOf(this) + " is full: its capacity is " + capacity);
	}
}
