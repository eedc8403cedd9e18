// Stand-in for the AnyLogic engine's Panel, the host's view of a model: opens no window, and
// prints one line for each block that a click inspects or browses into.
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ActiveObject;

public class Panel {
	public void addInspect(double x, double y, ActiveObject owner, String name) {
		show("inspect", owner, name);
	}

	public void browseEmbeddedObject(double x, double y, ActiveObject owner, String name) {
		show("browse", owner, name);
	}

	// Finds the block through its owner's names and list of blocks
	private void show(String what, ActiveObject owner, String name) {
		for (Object object : owner.getEmbeddedObjects()) {
			if (name.equals(owner.getNameOf((ActiveObject)object))) System.out.println(what + " " + name + ": " + object);
		}
	}
}
