// Stand-in for the AnyLogic engine's DataItem: one value of a chart, which update() refreshes.
package com.xj.anylogic.engine.analysis;

public class DataItem {
	private double value;

	public void update() {
	}

	public void setValue(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
