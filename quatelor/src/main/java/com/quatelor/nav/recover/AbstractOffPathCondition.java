/*
 * Base recover condition holding a translational and a rotational deviation limit, both set once
 * at construction.
 */
package com.quatelor.nav.recover;

import com.quatelor.parameters.IParameter;

public abstract class AbstractOffPathCondition implements RecoverCondition {

	private final double _maxDeviationTrans;
	private final double _maxDeviationRot;

	/**
	 * Constructor of the {@link AbstractOffPathCondition}
	 *
	 * @param maxDeviationTrans
	 *            translational deviation
	 * @param maxDeviationRot
	 *            rotational deviation
	 */
	public AbstractOffPathCondition(double maxDeviationTrans, double maxDeviationRot) {
		_maxDeviationTrans = maxDeviationTrans;
		_maxDeviationRot = maxDeviationRot;
	}

	public double getMaxDeviationTrans() {
		return _maxDeviationTrans;
	}

	public double getMaxDeviationRot() {
		return _maxDeviationRot;
	}

	@Override
	public IParameter copy() {
		// Returns this same instance rather than a new one; the two limits are final, so a copy
		// cannot diverge from it through them.
		return this;
	}
}
