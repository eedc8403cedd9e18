// Stand-in for the AnyLogic enterprise library's ports: joins two blocks, in both directions, so
// that an entity goes on through it and a block with room can call on the blocks before it.
package com.xj.anylogic.libraries.enterprise;

import java.util.ArrayList;
import java.util.List;

public class Port {
	final Block block;
	final List<Port> connected = new ArrayList<Port>();

	Port(Block block) {
		this.block = block;
	}

	public void connect(Port port) {
		connected.add(port);
		port.connected.add(this);
	}

	Block next() {
		return connected.get(0).block;
	}

	/**
	 * Asks each block connected here to go on with what it holds.
	 */
	void resumeConnected() {
		for (Port port : connected) port.block.resume();
	}
}
