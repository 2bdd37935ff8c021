/*
 * Immutable snapshot of one job: its type, id, state and data text, stamped at construction with
 * NavUtil.realTimeMillis. The stamp is set only in the constructors, so each state change needs a
 * new instance for getTimeSinceLastStateChange to measure from it. Ordering uses the job id alone.
 */
package com.quatelor.nav.provider;

import java.io.Serializable;

public class NavJob implements Serializable, Comparable<NavJob> {

	private static final long serialVersionUID = -5768978727803066255L;

	private final int _jobTypeId;

	private final int _currentJobId;

	private final RobotJobState _currentJobStatus;

	private final String _jobStateData;

	/**
	 * Monotonic milliseconds since NavUtil was loaded, not wall-clock time, so only differences
	 * between such values are meaningful.
	 */
	private final long _timeAtStateChange;

	/**
	 * Constant used if no specific String data is available
	 */
	public final static String JOB_STATE_NONE = "none";

	/**
	 * Constructor for a NavJob instance.
	 * 
	 * In case no jobTypeId is provided, the default -1 is set.
	 * 
	 * @param state
	 *            RobotJobState
	 * @param jobId
	 *            int
	 */
	public NavJob(final RobotJobState state, final int jobId) {
		this._jobTypeId = -1;
		this._currentJobId = jobId;
		this._currentJobStatus = state;
		this._jobStateData = NavJob.JOB_STATE_NONE;
		this._timeAtStateChange = NavUtil.realTimeMillis();
	}

	public NavJob(final int jobTypeId, final int currentJobId, final RobotJobState state,
			final String jobStateData) {
		this._jobTypeId = jobTypeId;
		this._currentJobId = currentJobId;
		this._currentJobStatus = state;
		this._jobStateData = jobStateData;
		this._timeAtStateChange = NavUtil.realTimeMillis();
	}

	public int getTypeId() {
		return _jobTypeId;
	}

	public int getId() {
		return _currentJobId;
	}

	public RobotJobState getState() {
		return _currentJobStatus;
	}

	public String getData() {
		return _jobStateData;
	}

	public long getTimeSinceLastStateChange() {
		return NavUtil.realTimeMillis() - _timeAtStateChange;
	}

	@Override
	public int compareTo(final NavJob o) {
		// Sorts ascending by job id; type, state and data are ignored, so two jobs with equal ids
		// compare as 0.
		return this._currentJobId - o._currentJobId;
	}
}
