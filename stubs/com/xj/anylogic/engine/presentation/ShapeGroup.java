// Stand-in for the AnyLogic engine's ShapeGroup: drawing it draws each of its members.
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ActiveObject;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class ShapeGroup extends Shape {
	private final Object[] contents;

	public ShapeGroup(ActiveObject owner, boolean ispublic, double x, double y, double rotation, Object[] contents) {
		this.contents = contents;
	}

	@Override
	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
		for (Object shape : contents) ((Shape)shape).draw(panel, graphics, xform, publicOnly);
	}
}
