package com.quatelor.nav.provider;

/**
 * States a job can have. Some specify the status of the job (e.g. executing), some specify the result of the
 * job (e.g. finished or external stop)
 * 
 */
public enum RobotJobState {
	/** Job was created but not queued/executed yet */
	CREATED(false, false, 0),
	/** Job is queued, but execution is not yet started */
	QUEUED(false, false, 1),
	/** job is being executed by a driver */
	EXECUTING(false, false, 2),
	/** Job finished but the robot has yet to give back the recovering info */
	FINISHED_AND_WAITING_RECOVERING_INFO(false, false, 3),
	/** Job is finished without fault. */
	FINISHED(true, false, 4),
	/** job was cancelled by user */
	CANCELLED(true, false, 5),
	/** Job was stopped due to robot emergency stop condition. */
	EXTERNAL_STOP(true, true, 6),
	/** Job was stopped due to the application exit */
	APPLICATION_EXIT(true, true, 7),
	/** Job was stopped due to external application reasons; also used for unknown ids */
	INVALID(true, true, 8),
	/** The robot is recovering from a previous job that failed */
	RECOVERING(false, false, 9),
	/** Job is awaiting blending before executing */
	AWAITING_BLENDING(false, false, 10);

	private boolean _finished;

	private boolean _error;

	/**
	 * fromId matches on this number, not the ordinal, so ids must stay unique but constants may be
	 * reordered.
	 */
	private int _id;

	/**
	 * Cached once because values() returns a new array on every call.
	 */
	private static RobotJobState[] _types = values();

	/**
	 * error is true only where finished is also true. CANCELLED is finished without error.
	 */
	RobotJobState(final boolean finished, final boolean error, final int id) {
		this._finished = finished;
		this._error = error;
		this._id = id;
	}

	/** @return True if in an end state (e.g. finished) */
	public boolean isFinished() {
		return this._finished;
	}

	/** @return True if the job did not complete successfully */
	public boolean isError() {
		return this._error;
	}

	public int getId() {
		return this._id;
	}

	/**
	 * An unknown id returns INVALID instead of throwing, so it reads as an error end state.
	 */
	public static RobotJobState fromId(final int id) {
		for (final RobotJobState type : _types) {
			if (type._id == id) {
				return type;
			}
		}

		return INVALID;
	}

}
