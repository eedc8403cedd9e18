// Stand-in for the AnyLogic engine's statistics of a value that changes over time: its
// time-weighted mean since the statistics were made.
package com.xj.anylogic.engine.analysis;

import com.xj.anylogic.engine.Engine;

public class StatisticsContinuous {
	private final Engine engine;
	private final double startTime;
	private double value;
	private double since;
	private double area;

	public StatisticsContinuous(Engine engine) {
		this.engine = engine;
		startTime = since = engine.time();
	}

	/**
	 * The value holds from now on.
	 */
	public void add(double value) {
		area += this.value * (engine.time() - since);
		since = engine.time();
		this.value = value;
	}

	/**
	 * 0 while no time has passed.
	 */
	public double mean() {
		double span = engine.time() - startTime;
		return span > 0 ? (area + value * (engine.time() - since)) / span : 0;
	}
}
