package com.quatelor.nav.recover;

import com.quatelor.parameters.IParameter;

/**
 * RecoverAction that returns the robot to the path.
 */
public class ReturnToPathRecover implements RecoverAction
{

	/**
	 * These defaults are used only by the no-argument constructor.
	 */
	private static final double MAX_RECOVERED_DIST = 2.0;
	private static final double MAX_DELTA_ORIENTATION = 0.174;

	private final double _maxRecoveredDist;
	private final double _maxDeltaOrientation;

	/**
	 * Constructor; creates a {@code ReturnToPathRecover} using default values {@code MAX_RECOVERED_DIST} and
	 * {@code MAX_DELTA_ORIENTATION}.
	 */
	public ReturnToPathRecover()
	{
		this(MAX_RECOVERED_DIST, MAX_DELTA_ORIENTATION);
	}

	/**
	 * Constructor; creates a {@code ReturnToPathRecover}.
	 *
	 * @param maxRecoveredDist
	 *            maximum distance from the path that is tolerated in recover operations
	 * @param maxDeltaOrientation
	 *            maximum orientation deviation from the path that is tolerated in recover operations
	 */
	public ReturnToPathRecover(final double maxRecoveredDist, final double maxDeltaOrientation)
	{
		// The values are stored as given, with no range or sign check.
		_maxRecoveredDist = maxRecoveredDist;
		_maxDeltaOrientation = maxDeltaOrientation;
	}

	public double getMaxRecoveredDist()
	{
		return _maxRecoveredDist;
	}

	public double getMaxDeltaOrientation()
	{
		return _maxDeltaOrientation;
	}

	@Override
	public IParameter copy()
	{
		// Both fields are final, so the same instance is returned instead of a new one.
		return this;
	}

}
