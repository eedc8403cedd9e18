// Stand-in for the AnyLogic engine's BarChart: keeps its items and their titles, and draws no
// bars; its toString gives each title with its item's value.
package com.xj.anylogic.engine.analysis;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.presentation.Shape;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BarChart extends Shape {
	private final List<DataItem> items;
	private final List<String> titles;

	/**
	 * Only the items and titles are kept: the layout and colours are for a renderer.
	 */
	public BarChart(ActiveObject owner, boolean ispublic, double x, double y, double width, double height,
			Color fillColor, Color lineColor, double areaX, double areaY, double areaWidth, double areaHeight,
			Color areaFillColor, Color areaLineColor, Color textColor, double layout1, double layout2,
			double layout3, double layout4, double layout5, double layout6, double layout7, double layout8,
			Color gridColor, Color scaleColor, List<DataItem> items, List<String> titles, List<Color> colors) {
		this.items = items;
		this.titles = titles;
	}

	public void updateData() {
		for (DataItem item : items) item.update();
	}

	@Override
	public String toString() {
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < items.size(); i++) {
			lines.add(String.format(Locale.ROOT, "%s: %.4f", titles.get(i), items.get(i).getValue()));
		}
		return String.join("\n", lines);
	}
}
