// Stand-in for the AnyLogic engine's ShapeSlider: holds a value in a range, which a user, or the
// host on the user's behalf, sets before calling action(). Paints nothing.
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ActiveObject;

import java.awt.Color;

public class ShapeSlider extends Shape {
	public double value;
	private double min;
	private double max;

	public ShapeSlider(ActiveObject owner, boolean ispublic, double x, double y, double width, double height,
			Color backgroundColor, boolean enabled, double min, double max, double value) {
		setRange(min, max);
		this.value = value;
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	public void setRange(double min, double max) {
		this.min = min;
		this.max = max;
	}

	public void setValue(double value) {
		this.value = value;
	}

	/**
	 * Done when the user moves the slider; nothing until a model overrides it.
	 */
	public void action() {
	}

	public void setValueToDefault() {
	}
}
