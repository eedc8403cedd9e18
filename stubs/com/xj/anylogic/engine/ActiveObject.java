// Stand-in for the AnyLogic engine's ActiveObject: the hooks a model overrides, with plain
// defaults, its random samples, and the host's calls for its presentation, which paint nothing.
package com.xj.anylogic.engine;

import com.xj.anylogic.engine.presentation.Panel;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class ActiveObject {
	// The size of every block's icon, a square around the block's position.
	private static final double ICON_SIZE = 20;

	private final Engine engine;
	private final ActiveObject owner;
	private boolean destroyed;

	public ActiveObject(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		this.engine = engine;
		this.owner = owner;
	}

	public Engine getEngine() {
		return engine;
	}

	public ActiveObject getOwner() {
		return owner;
	}

	public void create() {
	}

	public void start() {
	}

	public void assignInitialConditions() {
	}

	public void onCreate() {
	}

	public void onStartup() {
	}

	/**
	 * After it, no pending event of this object happens.
	 */
	public void onDestroy() {
		destroyed = true;
	}

	/**
	 * Runs the action delay time units from now, unless this object is destroyed by then.
	 */
	protected void schedule(double delay, Runnable action) {
		engine.schedule(engine.time() + delay, () -> {
			if (!destroyed) action.run();
		});
	}

	public String getNameOf(EventTimeout _e) {
		return null;
	}

	public int getModeOf(EventTimeout _e) {
		return 0;
	}

	public double getFirstOccurrenceTime(EventTimeout _e) {
		return engine.time();
	}

	public double evaluateTimeoutOf(EventTimeout _e) {
		return 0;
	}

	public void executeActionOf(EventTimeout _e) {
	}

	public String getNameOf(ActiveObject ao) {
		return null;
	}

	public String getNameOf(ActiveObjectCollection<?> aolist) {
		return null;
	}

	public List<Object> getEmbeddedObjects() {
		return new ArrayList<Object>();
	}

	// Random samples, all drawn from the engine's one generator

	public double uniform() {
		return engine.random.nextDouble();
	}

	public double exponential(double rate) {
		return -Math.log(1 - uniform()) / rate;
	}

	public double triangular(double min, double mode, double max) {
		double u = uniform();
		double split = (mode - min) / (max - min);
		if (u < split) return min + Math.sqrt(u * (max - min) * (mode - min));
		return max - Math.sqrt((1 - u) * (max - min) * (max - mode));
	}

	public static double limit(double min, double value, double max) {
		return Math.max(min, Math.min(value, max));
	}

	// Controls and presentation

	public void executeShapeControlAction(int _shape, int index, double value) {
	}

	public double getShapeControlMinimum(int _shape) {
		return getShapeControlMinimum(_shape, 0);
	}

	public double getShapeControlMinimum(int _shape, int index) {
		return 0;
	}

	public double getShapeControlMaximum(int _shape) {
		return getShapeControlMaximum(_shape, 0);
	}

	public double getShapeControlMaximum(int _shape, int index) {
		return 0;
	}

	public double getShapeControlDefaultValueDouble(int _shape, int index) {
		return 0;
	}

	public void drawEmbeddedObjectModel(Panel panel, Graphics2D g, int x, int y, int nameX, int nameY, String name, ActiveObject object) {
	}

	public void drawConnector(Panel panel, Graphics2D g, int[] pointsX, int[] pointsY, boolean flag) {
	}

	/**
	 * True when the point, relative to this block's position, falls on its icon.
	 */
	public boolean onClickIconAt(double x, double y, boolean publicOnly) {
		return Math.abs(x) <= ICON_SIZE / 2 && Math.abs(y) <= ICON_SIZE / 2;
	}
}
