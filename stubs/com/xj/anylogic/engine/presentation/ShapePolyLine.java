// Stand-in for the AnyLogic engine's ShapePolyLine: paints nothing.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;

public class ShapePolyLine extends Shape {
	public ShapePolyLine(boolean ispublic, double x, double y, Color lineColor, Color fillColor, int npoints,
			double[] pointsDX, double[] pointsDY, boolean closed, double lineWidth, int lineStyle) {
	}
}
