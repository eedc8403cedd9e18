// Stand-in for the AnyLogic engine's Shape: the renderer is not rebuilt, so a shape paints nothing.
package com.xj.anylogic.engine.presentation;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class Shape {
	public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
	}
}
