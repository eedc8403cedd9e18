// Stand-in for the AnyLogic engine's ShapeRectangle: keeps its fill colour and paints nothing.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;

public class ShapeRectangle extends Shape {
	private Color fillColor;

	public ShapeRectangle(boolean ispublic, double x, double y, double rotation, Color lineColor, Color fillColor,
			double width, double height, double lineWidth, int lineStyle) {
		this.fillColor = fillColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	public Color getFillColor() {
		return fillColor;
	}
}
