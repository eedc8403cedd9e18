// Stand-in for the AnyLogic engine's Engine: a model clock, a time-ordered event list and one
// random number generator. It draws nothing and opens no window.
package com.xj.anylogic.engine;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Random;

public class Engine {
	// Every sample of the model draws from this one generator.
	final Random random = new Random();
	// Events at the same time run in the order they were scheduled.
	private final PriorityQueue<Event> events = new PriorityQueue<Event>(
		Comparator.comparingDouble(Event::time).thenComparingLong(Event::order));
	private long scheduled;
	private double time = getStartTime();

	public double getStartTime() {
		return 0;
	}

	public double time() {
		return time;
	}

	void schedule(double at, Runnable action) {
		events.add(new Event(at, scheduled++, action));
	}

	/**
	 * Runs every event up to and including stopTime, and leaves the clock there.
	 */
	public void run(double stopTime) {
		while (!events.isEmpty() && events.peek().time() <= stopTime) {
			Event event = events.poll();
			time = event.time();
			event.action().run();
		}
		time = stopTime;
	}

	private record Event(double time, long order, Runnable action) {
	}
}
