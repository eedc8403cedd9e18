/*
 * Runs Main on the stub engine and checks what it shows: the text of its blocks and charts, its
 * slider, its shapes and its click handling. Each test builds a Main on this test's Engine,
 * creates and starts it, then moves the clock with engine.run up to a stop time. Some tests
 * subclass Main to watch or force its delay and shape hooks. printed captures what a call writes
 * to System.out, and number reads counts back out of that text.
 */
package elnevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.Shape;
import com.xj.anylogic.engine.presentation.UtilitiesColor;
import com.xj.anylogic.libraries.enterprise.Entity;
import com.xj.anylogic.libraries.enterprise.ResourceUnit;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class MainTest {
	/**
	 * JUnit makes a new test instance for each test method, so every test gets a fresh clock,
	 * event list and random generator.
	 */
	private final Engine engine = new Engine();

	// Creates and starts the model as Simulation does
	private static Main started(Main main) {
		main.create();
		main.start();
		return main;
	}

	private Main started() {
		return started(new Main(engine, null, null));
	}

	private static void moveSlider(Main main, double clerks) {
		main.slider.setValue(clerks);
		main.slider.action();
	}

	/**
	 * Restoring System.out in finally keeps a failed assertion inside run from leaving the output
	 * captured for later tests.
	 */
	private static String printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString().trim();
	}

	// The number that follows the pattern in a block's or the start's text
	private static int number(String text, String pattern) {
		// The pattern is a regular expression, so callers escape digits as \\d; find takes the
		// first match, e.g. "busy" on "busy 3 of 4" gives 3.
		Matcher matcher = Pattern.compile(pattern + " (\\d+)").matcher(text);
		assertTrue(matcher.find(), text);
		return Integer.parseInt(matcher.group(1));
	}

	@Test
	void clientsGoToTheAtmOrTheCounterAndLeaveThroughSink() {
		String shown = printed(() -> Simulation.main(new String[] { "200" }));
		// Each chart prints one line and each embedded block one more.
		assertEquals(9, shown.lines().count(), shown);
		int atm = number(shown, "Bankomat: held \\d of 1, left");
		int counter = number(shown, "service: .*, left");
		assertTrue(atm > 0 && counter > 0, shown);
		// A client that left the ATM or the counter has gone on to sink, so together they equal
		// sink's arrivals; clients still held are in neither count.
		assertEquals(atm + counter, number(shown, "sink: arrived"), shown);
	}

	@Test
	void chartShowsTheAtmMeanUtilization() {
		Main main = started();
		// A long run lets the time-weighted mean settle within the tolerance.
		engine.run(5000);
		double mean = main.Bankomat.statsUtilization.mean();
		assertEquals(0.35, mean, 0.04);
		assertEquals(String.format(Locale.ROOT, "Bankomat_eta: %.4f", mean), main.chart.toString());
	}

	@Test
	void chartShowsTheAtmLineMeanLength() {
		Main main = started();
		engine.run(5000);
		double mean = main.queue.statsSize.mean();
		assertEquals(0.09, mean, 0.04);
		assertEquals(String.format(Locale.ROOT, "Red cekanja: %.4f", mean), main.chart1.toString());
	}

	@Test
	void sliderStartsAtTheClerksAndCutsToWholeClerks() {
		Main main = started();
		assertEquals(4, main.slider.value);
		moveSlider(main, 2.7);
		// 2.7 becomes 2, so the slider cuts the value rather than rounding it.
		assertEquals(2, main.sluzbenici.capacity);
	}

	@Test
	void atmLightIsGreenWhileEmptyAndRedWhileBusy() {
		Main main = started();
		// The fill colour is only set while drawing, so the presentation is drawn before and after
		// the ATM fills.
		main.presentation.draw(new Panel(), null, null, false);
		assertEquals(UtilitiesColor.green, main.rectangle.getFillColor());
		double t = 0;
		while (main.Bankomat.size() == 0) engine.run(t += 0.5);
		main.presentation.draw(new Panel(), null, null, false);
		assertEquals(UtilitiesColor.red, main.rectangle.getFillColor());
	}

	@Test
	void clientsAndClerksCarryTheirShapes() {
		Set<ResourceUnit> clerks = new HashSet<ResourceUnit>();
		List<Entity> served = new ArrayList<Entity>();
		Main main = started(new Main(engine, null, null) {
			@Override
			public Shape _sluzbenici_idleUnitShape_xjal(ResourceUnit unit) {
				clerks.add(unit);
				return super._sluzbenici_idleUnitShape_xjal(unit);
			}
			// Asked as a client starts service, right after it took a clerk
			@Override
			public double _service_delayTime_xjal(Entity entity) {
				served.add(entity);
				// Units are counted by the shape the pool last gave them: zauzet when seized,
				// slobodan when idle.
				long busy = clerks.stream().filter(clerk -> clerk.getShape() == zauzet).count();
				long idle = clerks.stream().filter(clerk -> clerk.getShape() == slobodan).count();
				assertEquals("busy " + busy + " of " + (busy + idle), sluzbenici.toString());
				// The set holds each unit once, so all 4 units of the pool were made idle through
				// the hook.
				assertEquals(4, busy + idle);
				return super._service_delayTime_xjal(entity);
			}
		});
		engine.run(50);
		assertFalse(served.isEmpty());
		for (Entity client : served) assertSame(main.klijenti, client.getShape());
	}

	@Test
	void clickOnABlockIconInspectsOrBrowsesIt() {
		Main main = started();
		Panel panel = new Panel();
		// A single click on the ATM's icon inspects it, a double click on the counter's icon
		// browses it, and a point on no icon prints nothing and returns false.
		assertEquals("inspect Bankomat: held 0 of 1, left 0", printed(() -> assertTrue(main.onClickModelAt(panel, 430, 10, 1, false))));
		assertTrue(printed(() -> assertTrue(main.onClickModelAt(panel, 410, 100, 2, false))).startsWith("browse service: waiting"));
		assertEquals("", printed(() -> assertFalse(main.onClickModelAt(panel, 300, 300, 1, false))));
	}

	@Test
	void destroyStopsTheChartsAndEveryBlock() {
		Main main = started();
		engine.run(50);
		main.onDestroy();
		String shown = main.chart + "\n" + main.chart1 + "\n" + main.getEmbeddedObjects();
		// Destroyed objects skip their pending events, so running on changes no text.
		engine.run(100);
		assertEquals(shown, main.chart + "\n" + main.chart1 + "\n" + main.getEmbeddedObjects());
	}

	@Test
	void anArrivalAtAFullLineStopsTheRun() {
		// No clerks: the counter's line fills up
		moveSlider(started(), 0);
		assertEquals("service is full: its capacity is 20", assertThrows(IllegalStateException.class, () -> engine.run(1000)).getMessage());
		// An ATM that keeps its first client: the ATM line fills up
		Engine atm = new Engine();
		started(new Main(atm, null, null) {
			@Override
			public double _Bankomat_delayTime_xjal(Entity entity) {
				return 10000;
			}
		});
		assertEquals("queue is full: its capacity is 15", assertThrows(IllegalStateException.class, () -> atm.run(1000)).getMessage());
	}

	@Test
	void clerksGoWhenThePoolShrinksAndNewOnesServeWhoWaits() {
		Main main = started();
		double t = 0;
		while (main.sluzbenici.toString().startsWith("busy 0 ")) engine.run(t += 1);
		int busy = number(main.sluzbenici.toString(), "busy");
		// With capacity 0, idle clerks go at once while busy ones stay counted.
		moveSlider(main, 0);
		// Busy clerks stay until their client leaves, within 11 time units
		assertEquals("busy " + busy + " of 0", main.sluzbenici.toString());
		engine.run(t += 11);
		while (number(main.service.toString(), "waiting") == 0) engine.run(t += 1);
		assertEquals("busy 0 of 0", main.sluzbenici.toString());
		assertEquals(0, number(main.service.toString(), "in service"));
		int waiting = number(main.service.toString(), "waiting");
		moveSlider(main, 2);
		// Raising the capacity makes the new clerks take waiting clients at once, at most 2 of
		// them.
		assertEquals(Math.min(2, waiting), number(main.service.toString(), "in service"));
	}
}
