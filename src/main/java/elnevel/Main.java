/*
 * Builds and runs a discrete-event model in which source hands each new entity to selectOutput,
 * which sends it either into queue and then the Bankomat delay, or into service, which seizes a
 * unit of the sluzbenici pool; both paths end in sink. create() builds everything in a fixed
 * order: it instantiates the blocks, builds the charts and shape groups, sets each block's
 * parameters and creates it, connects the ports, then sets the slider from the pool's capacity.
 * start() launches two recurring events that refresh the bar charts once per time unit, one with
 * the mean Bankomat utilization and one with the mean queue size, and then starts every block. A
 * slider changes the pool capacity between 0 and 4 during the run, and a rectangle turns red
 * whenever Bankomat holds an entity.
 */
package elnevel;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.EventTimeout;
import com.xj.anylogic.engine.analysis.BarChart;
import com.xj.anylogic.engine.analysis.DataItem;
import com.xj.anylogic.engine.presentation.Panel;
import com.xj.anylogic.engine.presentation.Shape;
import com.xj.anylogic.engine.presentation.ShapeGroup;
import com.xj.anylogic.engine.presentation.ShapeImage;
import com.xj.anylogic.engine.presentation.ShapeOval;
import com.xj.anylogic.engine.presentation.ShapePolyLine;
import com.xj.anylogic.engine.presentation.ShapeRectangle;
import com.xj.anylogic.engine.presentation.ShapeSlider;
import com.xj.anylogic.engine.presentation.UtilitiesColor;
import com.xj.anylogic.libraries.enterprise.Delay;
import com.xj.anylogic.libraries.enterprise.Entity;
import com.xj.anylogic.libraries.enterprise.Queue;
import com.xj.anylogic.libraries.enterprise.ResourcePool;
import com.xj.anylogic.libraries.enterprise.ResourceUnit;
import com.xj.anylogic.libraries.enterprise.SelectOutput;
import com.xj.anylogic.libraries.enterprise.Service;
import com.xj.anylogic.libraries.enterprise.Sink;
import com.xj.anylogic.libraries.enterprise.Source;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Main
	extends ActiveObject
{	
	// Embedded objects
	public Source<Entity> source;
	public Queue<Entity> queue;
	/**
	 * Delay block fed by queue and emptying into sink; its occupancy sets the rectangle's colour
	 * and its utilization feeds chart.
	 */
	public Delay<Entity> Bankomat;
	public Sink<Entity> sink;
	public Service<Entity> service;
	/**
	 * Pool whose units service seizes through its access port; its capacity is the value the
	 * slider edits.
	 */
	public ResourcePool<ResourceUnit> sluzbenici;
	/**
	 * Routes each arrival from source: the true output goes to queue and the false output goes to
	 * service.
	 */
	public SelectOutput<Entity> selectOutput;
	
	// <timeout>
	public EventTimeout _chart_autoUpdateEvent_xjal = new EventTimeout(this);
	/**
	 * Paired with chart1. Each override below tells the two events apart only by reference
	 * comparison and passes any other event to the superclass.
	 */
	public EventTimeout _chart1_autoUpdateEvent_xjal = new EventTimeout(this);
	@Override public String getNameOf(EventTimeout _e) {
		if (_e == _chart_autoUpdateEvent_xjal) return "chart auto update event";
		if (_e == _chart1_autoUpdateEvent_xjal) return "chart1 auto update event";
		return super.getNameOf(_e);
	}
	@Override public int getModeOf(EventTimeout _e) {
		// both chart update events are cyclic
		if (_e == _chart_autoUpdateEvent_xjal) return 1;
		if (_e == _chart1_autoUpdateEvent_xjal) return 1;
		return super.getModeOf(_e);
	}
	/**
	 * Both chart events first fire at the engine's start time, so the charts show values from the
	 * very start of the run rather than after one period.
	 */
	@Override public double getFirstOccurrenceTime(EventTimeout _e) {
		if (_e == _chart_autoUpdateEvent_xjal || _e == _chart1_autoUpdateEvent_xjal) {
			return getEngine().getStartTime();
		}
		return super.getFirstOccurrenceTime(_e);
	}
	/**
	 * With a first firing at start time t0 and a timeout of 1, each chart refreshes at t0, t0+1,
	 * t0+2 and so on.
	 */
	@Override public double evaluateTimeoutOf(EventTimeout _e) {
		if (_e == _chart_autoUpdateEvent_xjal) {
			return 1;
		}
		if (_e == _chart1_autoUpdateEvent_xjal) {
			return 1;
		}
		return super.evaluateTimeoutOf(_e);
	}
	/**
	 * Refreshing a chart makes its data items recompute their values; the early returns keep a
	 * chart event from also reaching the superclass handler.
	 */
	@Override public void executeActionOf(EventTimeout _e) {
		if (_e == _chart_autoUpdateEvent_xjal) {
			chart.updateData();
			return;
		}
		if (_e == _chart1_autoUpdateEvent_xjal) {
			chart1.updateData();
			return;
		}
		super.executeActionOf(_e);
	}
	// </timeout>
	
	// Returns names of the embedded objects
	public String getNameOf(ActiveObject ao) {
		// Matches by reference identity against the embedded fields, so any other object yields
		// null.
		if (ao == source) return "source";
		if (ao == queue) return "queue";
		if (ao == Bankomat) return "Bankomat";
		if (ao == sink) return "sink";
		if (ao == service) return "service";
		if (ao == sluzbenici) return "sluzbenici";
		if (ao == selectOutput) return "selectOutput";
		return null;
	}
	
	/**
	 * Every collection yields null.
	 */
	public String getNameOf(ActiveObjectCollection<?> aolist) {
		return null;
	}


// AnyLogic-specific code

	// Embedded classes definition
	private Source<Entity> instantiate_source_xjal() {
		// Anonymous subclass so the entity shape comes from this model: each entity is drawn with
		// whatever _source_entityShape_xjal returns.
		return new Source<Entity>(getEngine(), this, null)
		{		
			public Shape entityShape(Entity entity) {
				return _source_entityShape_xjal(entity);
			}
		};
	}

	/**
	 * Sets rate to 0.67 and copies the block's own defaults into every other parameter; create()
	 * calls this before create_source_xjal, so the block is created with these values.
	 */
	private void setupParameters_source_xjal(Source<Entity> object) {
		object.arrivalType = object._arrivalType_DefaultValue_xjal();
		object.rate = 0.67;
		object.rateTable = object._rateTable_DefaultValue_xjal();
		object.arrivalTable = object._arrivalTable_DefaultValue_xjal();
		object.limitArrivals = object._limitArrivals_DefaultValue_xjal();
		object.maxArrivals = object._maxArrivals_DefaultValue_xjal();
		object.uniqueShape = object._uniqueShape_DefaultValue_xjal();
		object.enableRotation = object._enableRotation_DefaultValue_xjal();
	}

	private void create_source_xjal(Source<Entity> object) {
		object.create();
	}
	
	private Queue<Entity> instantiate_queue_xjal() {
		return new Queue<Entity>(getEngine(), this, null)
		{		
		};
	}

	private void setupParameters_queue_xjal(Queue<Entity> object) {
		// At most 15 entities wait here, drawn along polyline.
		object.capacity = 15;
		object.maximumCapacity = object._maximumCapacity_DefaultValue_xjal();
		object.enableTimeout = object._enableTimeout_DefaultValue_xjal();
		object.enablePreemption = object._enablePreemption_DefaultValue_xjal();
		// polyline is a field initializer, so it already exists by the time create() calls this
		// method.
		object.animationGuide = polyline;
		object.animationType = object._animationType_DefaultValue_xjal();
		object.animationForward = object._animationForward_DefaultValue_xjal();
		// Statistics are switched on here, and chart1 reads queue.statsSize.mean() each time it
		// refreshes.
		object.enableStats = true;
	}

	private void create_queue_xjal(Queue<Entity> object) {
		object.create();
	}
	
	private Delay<Entity> instantiate_Bankomat_xjal() {
		return new Delay<Entity>(getEngine(), this, null)
		{		
			// Each entity gets its own delay from _Bankomat_delayTime_xjal, drawn on every call.
			public double delayTime(Entity entity) {
				return _Bankomat_delayTime_xjal(entity);
			}
		};
	}

	private void setupParameters_Bankomat_xjal(Delay<Entity> object) {
		object.delayTimeDefinedByPath = object._delayTimeDefinedByPath_DefaultValue_xjal();
		
		object.capacity = object._capacity_DefaultValue_xjal();
		object.maximumCapacity = object._maximumCapacity_DefaultValue_xjal();
		
		// Entities inside Bankomat are drawn at oval; animationType is given as 0 instead of the
		// block default.
		object.animationGuide = oval;
		object.animationType = 0;
		object.animationForward = object._animationForward_DefaultValue_xjal();
		// Kept on, and chart's data item reads Bankomat.statsUtilization.mean().
		object.enableStats = true;
	}

	private void create_Bankomat_xjal(Delay<Entity> object) {
		object.create();
	}	
	
	private Sink<Entity> instantiate_sink_xjal() {
		return new Sink<Entity>(getEngine(), this, null)
		{		
		};
	}

	/**
	 * The sink keeps all of its defaults, so there is nothing to set.
	 */
	private void setupParameters_sink_xjal(Sink<Entity> object) {
	}

	private void create_sink_xjal(Sink<Entity> object) {
		object.create();
	}
	
	private Service<Entity> instantiate_service_xjal() {
		return new Service<Entity>(getEngine(), this, null)
		{		
			// Service time for each entity comes from _service_delayTime_xjal.
			public double delayTime(Entity entity) {
				return _service_delayTime_xjal(entity);
			}
		};
	}

	private void setupParameters_service_xjal(Service<Entity> object) {
		// Up to 20 entities can wait inside service for a free unit, drawn along redpredsluzbom.
		object.queueCapacity = 20;
		object.maximumCapacity = object._maximumCapacity_DefaultValue_xjal();
		object.enableTimeout = object._enableTimeout_DefaultValue_xjal();
		object.enablePreemption = object._enablePreemption_DefaultValue_xjal();
		
		object.animationGuideQueue = redpredsluzbom;
		object.animationTypeQueue = object._animationTypeQueue_DefaultValue_xjal();
		object.animationForwardQueue = object._animationForwardQueue_DefaultValue_xjal();
		object.animationGuideDelay = object._animationGuideDelay_DefaultValue_xjal();
		object.animationTypeDelay = object._animationTypeDelay_DefaultValue_xjal();
		object.animationForwardDelay = object._animationForwardDelay_DefaultValue_xjal();
		object.enableStats = object._enableStats_DefaultValue_xjal();
	}

	private void create_service_xjal(Service<Entity> object) {
		object.create();
	}
	
	private ResourcePool<ResourceUnit> instantiate_sluzbenici_xjal() {
		return new ResourcePool<ResourceUnit>(getEngine(), this, null)
		{		
			// Idle and busy units get the slobodan and zauzet images respectively; both images are
			// loaded from /elnevel/.
			public Shape idleUnitShape(ResourceUnit unit) {
				return _sluzbenici_idleUnitShape_xjal(unit);
			}
			public Shape busyUnitShape(ResourceUnit unit) {
				return _sluzbenici_busyUnitShape_xjal(unit);
			}
		};
	}

	private void setupParameters_sluzbenici_xjal(ResourcePool<ResourceUnit> object) {
		object.unitsAreObjects = object._unitsAreObjects_DefaultValue_xjal();
		object.capacityDefinedByTable = object._capacityDefinedByTable_DefaultValue_xjal();
		
		// Starts with 4 units, which is also the slider's maximum, so setValueToDefault puts the
		// slider at its top end.
		object.capacity = 4;
		object.capacityTable = object._capacityTable_DefaultValue_xjal();
		object.enablePriorities = object._enablePriorities_DefaultValue_xjal();
		object.uniqueShape = object._uniqueShape_DefaultValue_xjal();
		object.enableRotation = true;
		
		// Units are laid out on mesto_sluzbenika; animationType is given as 4 instead of the
		// default.
		object.animationGuide = mesto_sluzbenika;
		object.animationType = 4;
		object.enableStats = object._enableStats_DefaultValue_xjal();
	}

	private void create_sluzbenici_xjal(ResourcePool<ResourceUnit> object) {
		object.create();
	}
	
	private SelectOutput<Entity> instantiate_selectOutput_xjal() {
		return new SelectOutput<Entity>(getEngine(), this, null)
		{		
		};
	}

	private void setupParameters_selectOutput_xjal(SelectOutput<Entity> object) {
		// Keeps the block's default choice between conditional and probabilistic routing; no
		// condition or probability is set here.
		object.conditionIsProbabilistic = object._conditionIsProbabilistic_DefaultValue_xjal();
	}

	private void create_selectOutput_xjal(SelectOutput<Entity> object) {
		object.create();
	}
	

	// AnyLogic-specific code
	
	public Shape _source_entityShape_xjal(Entity entity) {
		// Every entity shares the single klijenti group, which create() builds before the source
		// is set up or started.
		return klijenti;
	}
	
	public double _Bankomat_delayTime_xjal(Entity entity) {
		// Three constants define a triangular distribution, and each call draws a new sample.
		return triangular(0.8,1,1.3);
	}
	
	public double _service_delayTime_xjal(Entity entity) {
		// Service time for one entity, drawn afresh on each call from a triangular distribution
		// built from 2.5, 6 and 11.
		return triangular(2.5,6,11);
	}
	
	public Shape _sluzbenici_idleUnitShape_xjal(ResourceUnit unit) {
		return slobodan;
	}
	
	public Shape _sluzbenici_busyUnitShape_xjal(ResourceUnit unit) {
		return zauzet;
	}
	
	/**
	 * Point offsets of polyline from its origin: with origin (180, 330) the points lie at (180,
	 * 330), (180, 340), (400, 340) and (410, 340).
	 */
	static final double[] _polyline_pointsDX_xjal() {
		return new double[] { 0, 0, 220, 230 };
	}
	static final double[] _polyline_pointsDY_xjal() {
		return new double[] { 0, 10, 10, 10 };
	}
	
	/**
	 * Offsets for polyline1, which returns to its start at (0, 0) to form a triangle inside the
	 * klijenti group.
	 */
	static final double[] _polyline1_pointsDX_xjal() {
		return new double[] { 0, 34, 17, 0 };
	}
	static final double[] _polyline1_pointsDY_xjal() {
		return new double[] { 0, 0, -23, 0 };
	}
	
	/**
	 * A single straight segment 230 units long, along which service's waiting entities are drawn.
	 */
	static final double[] _redpredsluzbom_pointsDX_xjal() {
		return new double[] { 0, 230 };
	}
	static final double[] _redpredsluzbom_pointsDY_xjal() {
		return new double[] { 0, 0 };
	}
	
	/**
	 * Six points trace a 50 by 50 square that returns to (0, 0) and then runs 10 units back along
	 * its last side; sluzbenici places its units along this path.
	 */
	static final double[] _mesto_sluzbenika_pointsDX_xjal() {
		return new double[] { 0, 0, 50, 50, 0, 10 };
	}
	static final double[] _mesto_sluzbenika_pointsDY_xjal() {
		return new double[] { 0, 50, 50, 0, 0, 0 };
	}
	
	
	/**
	 * Legal shape indices
	 */
	static final int _slider = 1;
	static final int _oval = 2;
	static final int _polyline = 3;
	static final int _rectangle = 4;
	static final int _oval1 = 5;
	static final int _polyline1 = 6;
	static final int _klijenti = 7;
	static final int _redpredsluzbom = 8;
	static final int _zauzet = 9;
	static final int _slobodan = 10;
	static final int _mesto_sluzbenika = 11;
	static final int _chart = 12;
	static final int _chart1 = 13;
	/**
	 * The two group indices sit outside the 1 to 13 range of the single shapes, so every switch on
	 * a shape index can tell all fifteen apart.
	 */
	static final int _presentation = 0;
	static final int _icon = -1;
	
	/**
	 * Only the slider has a control action. Its value is truncated to an int and becomes the pool
	 * capacity, so 2.7 gives 2 units. Every other index goes to the superclass.
	 */
	@Override public void executeShapeControlAction(int _shape, int index, double value) {
		switch (_shape) {
		case _slider:
			sluzbenici.set_capacity((int)value);
			break;
		default:
			super.executeShapeControlAction(_shape, index, value);
		}
	}
	
	/**
	 * Lower bound 0 lets the user set the pool to no units at all.
	 */
	@Override public double getShapeControlMinimum(int _shape, int index) {
		switch (_shape) {
		case _slider:
			return 0;
		default:
			return super.getShapeControlMinimum(_shape, index);
		}
	}

	/**
	 * Upper bound 4 equals the starting capacity set in setupParameters_sluzbenici_xjal.
	 */
	@Override public double getShapeControlMaximum(int _shape, int index) {
		switch (_shape) {
		case _slider:
			return 4;
		default:
			return super.getShapeControlMaximum(_shape, index);
		}
	}
	
	/**
	 * Reads the pool's current capacity, so the slider default follows the model; sluzbenici must
	 * already exist when this runs.
	 */
	@Override public double getShapeControlDefaultValueDouble(int _shape, int index) {
		switch (_shape) {
		case _slider:
			return sluzbenici.capacity;
		default:
			return super.getShapeControlDefaultValueDouble(_shape, index);
		}
	}

// Model elements definition

	private double _chart_DataItem0Value() { return Bankomat.statsUtilization.mean(); }
	/**
	 * Both data item values read running means from block statistics; this one feeds chart1 with
	 * queue's mean size.
	 */
	private double _chart1_DataItem0Value() { return queue.statsSize.mean(); }
	
	/**
	 * Re-applies the range on every draw, so the slider picks up the current min and max
	 * overrides.
	 */
	private void _slider_SetDynamicParams(ShapeSlider shape) {
		shape.setRange(getShapeControlMinimum(_slider), getShapeControlMaximum(_slider));
	}
	private void _rectangle_SetDynamicParams(ShapeRectangle shape) {
		// Red while Bankomat holds at least one entity, green while it is empty; evaluated on each
		// redraw.
		shape.setFillColor(Bankomat.size() > 0 ? UtilitiesColor.red : UtilitiesColor.green);
	}
	
	/**
	 * Slider controlling the capacity of the staff pool
	 */
	ShapeSlider slider = new ShapeSlider(this, true, 450, 230, 100, 30, UtilitiesColor.transparent, false, getShapeControlMinimum(_slider), getShapeControlMaximum(_slider), 0) {
		@Override
		public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
			// Range is refreshed before the superclass draws the slider.
			_slider_SetDynamicParams(this);
			super.draw(panel, graphics, xform, publicOnly);
		}
		public void action() {
			// Runs when the user moves the slider and passes its current value on to
			// executeShapeControlAction.
			executeShapeControlAction(_slider, 0, value);
		}
		@Override
		public void setValueToDefault() {
			// Clamps the pool's capacity into the slider's range: capacity 4 with range 0 to 4
			// gives 4, while a capacity of 6 would show as 4.
			setValue(Main.limit(getMin(), getShapeControlDefaultValueDouble(_slider, 0), getMax())); 
		}
	};
	
	
	/**
	 * Assigned in create() after the blocks are instantiated; the first recurring event calls its
	 * updateData().
	 */
	BarChart chart;
	
	BarChart chart1;

	/**
	 * Shape at which Bankomat draws its entities.
	 */
	ShapeOval oval = new ShapeOval(true, 500.00, 330.00, 0.00, UtilitiesColor.black, UtilitiesColor.white, 40.00, 30.00, 1.00, 0);
	ShapePolyLine polyline = new ShapePolyLine(true, 180.00, 330.00, UtilitiesColor.black, null, 4, _polyline_pointsDX_xjal(), _polyline_pointsDY_xjal(), false, 1.00, 0);
	/**
	 * Rectangle whose fill is reset before each draw by _rectangle_SetDynamicParams.
	 */
	ShapeRectangle rectangle = new ShapeRectangle(true, 410.00, 310.00, 0.00, UtilitiesColor.black, UtilitiesColor.white, 40.00, 50.00, 1.00, 0) {
		@Override
		public void draw(Panel panel, Graphics2D graphics, AffineTransform xform, boolean publicOnly) {
			_rectangle_SetDynamicParams(this);
			super.draw(panel, graphics, xform, publicOnly);
		}
	};
	/**
	 * oval1 and polyline1 are the two parts of the klijenti group.
	 */
	ShapeOval oval1 = new ShapeOval(true, 0.00, -9.00, 0.00, UtilitiesColor.black, UtilitiesColor.blue, 12.00, 9.00, 1.00, 0);
	ShapePolyLine polyline1 = new ShapePolyLine(true, -17.00, 12.00, UtilitiesColor.black, UtilitiesColor.teal, 4, _polyline1_pointsDX_xjal(), _polyline1_pointsDY_xjal(), false, 1.00, 0);
	/**
	 * Assigned in create() from oval1 and polyline1 before the source block is set up, since every
	 * entity is drawn with it.
	 */
	ShapeGroup klijenti;
	/**
	 * Path for service's waiting entities, used as its animationGuideQueue.
	 */
	ShapePolyLine redpredsluzbom = new ShapePolyLine(true, 180.00, 410.00, UtilitiesColor.black, null, 2, _redpredsluzbom_pointsDX_xjal(), _redpredsluzbom_pointsDY_xjal(), false, 1.00, 0);
	ShapeImage zauzet = new ShapeImage(this, true, 220.00, -70.00, 0.00, 40.00, 40.00, "/elnevel/", new String[] { "Busy.png" } );
	ShapeImage slobodan = new ShapeImage(this, true, 280.00, -70.00, 0.00, 40.00, 40.00, "/elnevel/", new String[] { "Idle.png" } );
	
	
	/**
	 * Path on which sluzbenici lays out its units.
	 */
	ShapePolyLine mesto_sluzbenika = new ShapePolyLine(true, 430.00, 390.00, UtilitiesColor.black, null, 6, _mesto_sluzbenika_pointsDX_xjal(), _mesto_sluzbenika_pointsDY_xjal(), false, 1.00, 0);
	

	/**
	 * Top-level group holding every presentation shape; built in create() after chart, chart1 and
	 * klijenti, which it contains.
	 */
	ShapeGroup presentation;
	/**
	 * Built in create() with no members.
	 */
	ShapeGroup icon;
	
	/**
	 * Maps a shape index to its field. presentation, icon, klijenti, chart and chart1 are null
	 * until create() has run, and unknown indices give null.
	 */
	public Object getPersistentShape(int _shape) {
		switch (_shape) {
		case _icon: return icon;
		case _presentation: return presentation;
		case _slider: return slider;
		case _oval: return oval;
		case _polyline: return polyline;
		case _rectangle: return rectangle;
		case _oval1: return oval1;
		case _polyline1: return polyline1;
		case _klijenti: return klijenti;
		case _redpredsluzbom: return redpredsluzbom;
		case _zauzet: return zauzet;
		case _slobodan: return slobodan;
		case _mesto_sluzbenika: return mesto_sluzbenika;
		case _chart: return chart;
		case _chart1: return chart1;
		default: return null;
		}
	}

	/**
	 * Endpoints of the port connections drawn in the model view; each X array pairs with the Y
	 * array of the same name.
	 */
	static final int[] _connector1_pointsX = { 340, 480 };
	static final int[] _connector1_pointsY = { 80, 60 };
	
	static final int[] _connector2_pointsX = { 530, 640 };
	static final int[] _connector2_pointsY = { 60, 90 };
	
	static final int[] _connector_pointsX = { 190, 220 };
	static final int[] _connector_pointsY = { 90, 90 };	
	
	static final int[] _connector3_pointsX = { 250, 290 };
	static final int[] _connector3_pointsY = { 80, 80 };
	
	static final int[] _connector4_pointsX = { 250, 460 };
	static final int[] _connector4_pointsY = { 100, 150 };
	
	static final int[] _connector5_pointsX = { 490, 500 };
	static final int[] _connector5_pointsY = { 170, 200 };
	
	static final int[] _connector6_pointsX = { 510, 640 };
	static final int[] _connector6_pointsY = { 150, 90 };

	/**
	 * Draws block icons and connectors only when _publicOnly is false, so a public-only view draws
	 * nothing here. Icon positions here must match the offsets subtracted in onClickModelAt.
	 */
	public void drawModelElements(Panel _panel, Graphics2D _g, boolean _publicOnly) {
		if (!_publicOnly) drawEmbeddedObjectModel(_panel, _g, 90, 40, 60, 40, "source", source);
		if (!_publicOnly) drawEmbeddedObjectModel(_panel, _g, 240, 30, 40, 0, "queue", queue);
		if (!_publicOnly) drawEmbeddedObjectModel(_panel, _g, 430, 10, 59, 20, "Bankomat", Bankomat);
		if (!_publicOnly) drawEmbeddedObjectModel(_panel, _g, 590, 40, 57, 30, "sink", sink);
		if (!_publicOnly) drawEmbeddedObjectModel(_panel, _g, 410, 100, 52, 16, "service", service);
		if (!_publicOnly) drawEmbeddedObjectModel(_panel, _g, 450, 150, 7, 36, "sluzbenici", sluzbenici);
		if (!_publicOnly) drawEmbeddedObjectModel(_panel, _g, 170, 40, 26, 17, "selectOutput", selectOutput);
		if (!_publicOnly) drawConnector(_panel, _g, _connector1_pointsX, _connector1_pointsY, false);
		if (!_publicOnly) drawConnector(_panel, _g, _connector2_pointsX, _connector2_pointsY, false);
		if (!_publicOnly) drawConnector(_panel, _g, _connector_pointsX, _connector_pointsY, false);
		if (!_publicOnly) drawConnector(_panel, _g, _connector3_pointsX, _connector3_pointsY, false);
		if (!_publicOnly) drawConnector(_panel, _g, _connector4_pointsX, _connector4_pointsY, false);
		if (!_publicOnly) drawConnector(_panel, _g, _connector5_pointsX, _connector5_pointsY, false);
		if (!_publicOnly) drawConnector(_panel, _g, _connector6_pointsX, _connector6_pointsY, false);
	}
	
	/**
	 * Tests each block's icon in turn by shifting the click into that icon's coordinates, so a
	 * click at (100, 50) is tested on source as (10, 10). The first hit wins: a double click
	 * browses into the block and any other click adds an inspect window.
	 */
	public boolean onClickModelAt(Panel panel, double x, double y, int clickCount, boolean publicOnly) {
		if(source.onClickIconAt(x - 90, y - 40, true)) { if(clickCount==2) panel.browseEmbeddedObject(x, y, this, "source"); else panel.addInspect(x, y, this, "source");return true; }
		if(queue.onClickIconAt(x - 240, y - 30, true)) { if(clickCount==2) panel.browseEmbeddedObject(x, y, this, "queue"); else panel.addInspect(x, y, this, "queue");return true; }
		if(Bankomat.onClickIconAt(x - 430, y - 10, true)) { if(clickCount==2) panel.browseEmbeddedObject(x, y, this, "Bankomat"); else panel.addInspect(x, y, this, "Bankomat");return true; }
		if(sink.onClickIconAt(x - 590, y - 40, true)) { if(clickCount==2) panel.browseEmbeddedObject(x, y, this, "sink"); else panel.addInspect(x, y, this, "sink");return true; }
		if(service.onClickIconAt(x - 410, y - 100, true)) { if(clickCount==2) panel.browseEmbeddedObject(x, y, this, "service"); else panel.addInspect(x, y, this, "service");return true; }
		if(sluzbenici.onClickIconAt(x - 450, y - 150, true)) { if(clickCount==2) panel.browseEmbeddedObject(x, y, this, "sluzbenici"); else panel.addInspect(x, y, this, "sluzbenici");return true; }
		if(selectOutput.onClickIconAt(x - 170, y - 40, true)) { if(clickCount==2) panel.browseEmbeddedObject(x, y, this, "selectOutput"); else panel.addInspect(x, y, this, "selectOutput");return true; }
		return false;
	}
	
// Initialize by constructor

	public Main(Engine engine, ActiveObject owner, ActiveObjectCollection<? extends Main> collection) {
		// Only registers with the engine and owner; blocks, charts and groups stay null until
		// create() is called.
		super(engine, owner, collection);
	}
	
	public void create() {
		// Blocks are instantiated first so later steps, such as the chart data items and each
		// setupParameters call, can refer to the fields.
		source = instantiate_source_xjal();
		queue = instantiate_queue_xjal();
		Bankomat = instantiate_Bankomat_xjal();
		sink = instantiate_sink_xjal();
		service = instantiate_service_xjal();
		sluzbenici = instantiate_sluzbenici_xjal();
		selectOutput = instantiate_selectOutput_xjal();
		
		// One data item, title and colour per chart; the DataItem's update() pulls the Bankomat
		// mean each time chart refreshes.
		List<DataItem> _items = new ArrayList<DataItem>(1);
		_items.add(new DataItem() { public void update() { setValue(_chart_DataItem0Value()); } });
		List<String> _titles = new ArrayList<String>(1);
		_titles.add("Bankomat_eta");
		List<Color> _colors = new ArrayList<Color>(1);
		_colors.add(UtilitiesColor.mediumOrchid);
		// chart is built before presentation, so the group below does not capture a null.
		chart = new BarChart(this, true, 560, 290, 190, 170, null, null, 40, 10, 130, 110, UtilitiesColor.white, UtilitiesColor.black, UtilitiesColor.black, 30, 1, 4, 0, 0, 0, 0.80, 1, UtilitiesColor.darkGray, UtilitiesColor.darkGray, _items, _titles, _colors);
		
		List<DataItem> _items1 = new ArrayList<DataItem>(1);
		_items1.add(new DataItem() { public void update() { setValue(_chart1_DataItem0Value()); } });
		List<String> _titles1 = new ArrayList<String>(1);
		_titles1.add("Red cekanja");
		List<Color> _colors1 = new ArrayList<Color>(1);
		_colors1.add(UtilitiesColor.lime);
		chart1 = new BarChart(this, true, 180, 160, 240, 90, null, null, 40, 20, 180, 20, UtilitiesColor.white, UtilitiesColor.black, UtilitiesColor.black, 30, 1, 3, 0, 0, 0, 0.80, 1, UtilitiesColor.darkGray, UtilitiesColor.darkGray, _items1, _titles1, _colors1);
		
		// klijenti must exist before presentation groups it and before source creates entities
		// drawn with it.
		klijenti = new ShapeGroup(this, true, 180.00, -50.00, 0.00, new Object[] { oval1, polyline1 });
		
		presentation = new ShapeGroup(this, true, 0.00, 0.00, 0.00, new Object[] { slider, oval, polyline, rectangle, klijenti, redpredsluzbom, zauzet, slobodan, mesto_sluzbenika, chart, chart1 });
		icon = new ShapeGroup(this, true, 0.00, 0.00, 0.00, new Object[] { });
		
		// Each block gets its parameters and is then created, one block at a time, in the order
		// the blocks were instantiated.
		setupParameters_source_xjal(source);
		create_source_xjal(source);
		
		setupParameters_queue_xjal(queue);
		create_queue_xjal(queue);
		
		setupParameters_Bankomat_xjal(Bankomat);
		create_Bankomat_xjal(Bankomat);
		
		setupParameters_sink_xjal(sink);
		create_sink_xjal(sink);
		
		setupParameters_service_xjal(service);
		create_service_xjal(service);
		
		setupParameters_sluzbenici_xjal(sluzbenici);
		create_sluzbenici_xjal(sluzbenici);
		
		setupParameters_selectOutput_xjal(selectOutput);
		create_selectOutput_xjal(selectOutput);
		

		// connecting ports
		queue.out.connect(Bankomat.in);
		// Ports are connected only after every block has been created; Bankomat and service both
		// feed sink.in, so sink collects both paths.
		Bankomat.out.connect(sink.in);
		source.out.connect(selectOutput.in);
		selectOutput.outT.connect(queue.in);
		selectOutput.outF.connect(service.in);
		service.access.connect(sluzbenici.port);
		service.out.connect(sink.in);
		
		// Initial conditions and the slider default come after wiring, so the slider reads the
		// capacity set by setupParameters_sluzbenici_xjal.
		assignInitialConditions();

		slider.setValueToDefault();

		// User hook runs last, once the model is fully built.
		onCreate();
	}

	public void start() {
		// Chart events are started first, then every block in creation order, then the onStartup
		// hook.
		_chart_autoUpdateEvent_xjal.start();
		_chart1_autoUpdateEvent_xjal.start();
		source.start();
		queue.start();
		Bankomat.start();
		sink.start();
		service.start();
		sluzbenici.start();
		selectOutput.start();
		onStartup();
	}

	/**
	 * A new list on each call, in the same order as the blocks are instantiated.
	 */
	public List<Object> getEmbeddedObjects() {
		List<Object> list= new LinkedList<Object>();
		list.add(source);
		list.add(queue);
		list.add(Bankomat);
		list.add(sink);
		list.add(service);
		list.add(sluzbenici);
		list.add(selectOutput);
		return list;
	}
	
    /**
     * Tears down the superclass first, then both chart events and every block; any block or event
     * added to the class needs a matching call here as well as in start() and
     * getEmbeddedObjects().
     */
    @Override public void onDestroy() {
    	super.onDestroy();
    	_chart_autoUpdateEvent_xjal.onDestroy();
    	_chart1_autoUpdateEvent_xjal.onDestroy();
    	source.onDestroy();
    	queue.onDestroy();
    	Bankomat.onDestroy();
    	sink.onDestroy();
    	service.onDestroy();
    	sluzbenici.onDestroy();
    	selectOutput.onDestroy();
    }
}
