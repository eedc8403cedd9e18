// Stand-in for the AnyLogic enterprise library's Source: from start(), entities arrive with
// exponential gaps at rate a time unit and leave through out.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;
import com.xj.anylogic.engine.ActiveObjectCollection;
import com.xj.anylogic.engine.Engine;
import com.xj.anylogic.engine.presentation.Shape;

/**
 * Each arrival calls start() again, so arrivals never end in this stub; limitArrivals and
 * maxArrivals are ignored, unlike AnyLogic, where a limited Source stops after maxArrivals
 * entities.
 */
public class Source<T extends Entity> extends Block {
	public final Port out = new Port(this);

	// Parameters; only rate is read here
	public int arrivalType;
	public double rate;
	public Object rateTable;
	public Object arrivalTable;
	public boolean limitArrivals;
	public int maxArrivals;
	public boolean uniqueShape;
	public boolean enableRotation;

	private int arrived;

	public Source(Engine engine, ActiveObject owner, ActiveObjectCollection<?> collection) {
		super(engine, owner, collection);
	}

	public int _arrivalType_DefaultValue_xjal() { return 0; }
	public Object _rateTable_DefaultValue_xjal() { return null; }
	public Object _arrivalTable_DefaultValue_xjal() { return null; }
	public boolean _limitArrivals_DefaultValue_xjal() { return false; }
	public int _maxArrivals_DefaultValue_xjal() { return 0; }
	public boolean _uniqueShape_DefaultValue_xjal() { return false; }
	public boolean _enableRotation_DefaultValue_xjal() { return false; }

	public Shape entityShape(T entity) {
		return null;
	}

	@Override
	public void start() {
		schedule(exponential(rate), this::arrive);
	}

	@SuppressWarnings("unchecked")
	private void arrive() {
		T entity = (T)new Entity();
		entity.shape = entityShape(entity);
		arrived++;
		out.next().take(entity);
		start();
	}

	@Override
	public String toString() {
		return "arrived " + arrived;
	}
}
