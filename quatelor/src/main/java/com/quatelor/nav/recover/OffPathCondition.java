package com.quatelor.nav.recover;

import com.quatelor.parameters.IParameter;

/**
 * Recover condition. The condition is satisfied if the robot deviates from the pose it should be on by more than defined
 * limits.
 */
public final class OffPathCondition implements RecoverCondition
{

	private final double _maxDeviationTrans;
	private final double _maxDeviationRot;

	/**
	 * Constructor; creates a {@code RecoverCondition} for a deviation from the desired path; the condition is satisfied if the
	 * robot deviates from the pose it should be on by more than defined limits.
	 *
	 * @param maxDeviationTrans
	 *            maximum translational deviation from the path
	 * @param maxDeviationRot
	 *            maximum rotational deviation from the pose on the path
	 */
	public OffPathCondition(final double maxDeviationTrans, final double maxDeviationRot)
	{
		// The limits are stored as given, with no range or sign check.
		_maxDeviationTrans = maxDeviationTrans;
		_maxDeviationRot = maxDeviationRot;
	}

	public double getMaxDeviationTrans()
	{
		return _maxDeviationTrans;
	}

	public double getMaxDeviationRot()
	{
		return _maxDeviationRot;
	}

	@Override
	public IParameter copy()
	{
		// Both fields are final, so the same instance is returned instead of a new one.
		return this;
	}

}
