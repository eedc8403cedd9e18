package elnevel;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.Engine;

/**
 * The start: does the engine host's part. Runs the model to the stop time given as the first
 * argument (100 when none is given), with the number of clerks given as the second, then prints
 * what the model shows.
 */
public class Simulation {
	public static void main(String[] args) {
		Engine engine = new Engine();
		Main root = new Main(engine, null, null);
		root.create();
		root.start();
		if (args.length > 1) {
			// Moves the slider as a user would, within its range.
			root.slider.setValue(ActiveObject.limit(root.slider.getMin(), Double.parseDouble(args[1]), root.slider.getMax()));
			root.slider.action();
		}
		engine.run(args.length > 0 ? Double.parseDouble(args[0]) : 100);
		System.out.println(root.chart);
		System.out.println(root.chart1);
		for (Object block : root.getEmbeddedObjects()) {
			System.out.println(root.getNameOf((ActiveObject)block) + ": " + block);
		}
		root.onDestroy();
	}
}
