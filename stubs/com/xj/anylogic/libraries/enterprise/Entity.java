// Stand-in for the AnyLogic enterprise library's Entity: what moves through the blocks, with the
// shape a renderer would draw it with.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.presentation.Shape;

public class Entity {
	Shape shape;

	public Shape getShape() {
		return shape;
	}
}
