package com.quatelor.nav.recover;

import com.quatelor.parameters.IParameter;

/**
 * RecoverCondition often used with sequences of motions to restart these while finding itself off the designated start
 * position.
 */
public final class OffStartPoseCondition implements RecoverCondition
{

	private final double _maxDeviationTrans;
	private final double _maxDeviationRot;

	/**
	 * Creates a {@code RecoverCondition} for a deviation from a pose; the condition is satisfied if the
	 * robot deviates from that pose
	 * by more than defined limits.
	 *
	 * @param maxDeviationTrans
	 *            maximum translational deviation from the pose
	 * @param maxDeviationRot
	 *            maximum rotational deviation from the pose
	 */
	public OffStartPoseCondition(final double maxDeviationTrans, final double maxDeviationRot)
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
