// Stand-in for the AnyLogic engine's EventTimeout: asks its owner when it first occurs, what it
// does, and whether and when it occurs again.
package com.xj.anylogic.engine;

public class EventTimeout {
	private final ActiveObject owner;
	private boolean destroyed;

	public EventTimeout(ActiveObject owner) {
		this.owner = owner;
	}

	public void start() {
		owner.schedule(owner.getFirstOccurrenceTime(this) - owner.getEngine().time(), this::occur);
	}

	private void occur() {
		if (destroyed) return;
		owner.executeActionOf(this);
		// Mode 1 is cyclic: the next occurrence follows after the owner's timeout.
		if (owner.getModeOf(this) == 1) owner.schedule(owner.evaluateTimeoutOf(this), this::occur);
	}

	public void onDestroy() {
		destroyed = true;
	}
}
