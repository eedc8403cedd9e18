// Stand-in for the AnyLogic engine's ShapeOval: paints nothing.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;

public class ShapeOval extends Shape {
	public ShapeOval(boolean ispublic, double x, double y, double rotation, Color lineColor, Color fillColor,
			double radiusX, double radiusY, double lineWidth, int lineStyle) {
	}
}
