package com.quatelor.nav.command;

import com.quatelor.command.IExecutionState;

public enum NavExecutionState implements IExecutionState<NavExecutionState> {
	/**
	 * Starting state of a command after creating the object
	 */
	INITIAL,

	/**
	 * State after command is added in runtime, before command is acknowledged
	 * and queued
	 */
	CREATED,

	QUEUED,

	EXECUTING,

	RECOVERING,

	AWAITING_BLENDING,

	FINISHED,

	FINALIZED;

	/**
	 * Each predicate matches exactly one constant. INITIAL and CREATED have none, so test those
	 * with ==.
	 */
	public boolean isQueued() {
		return QUEUED.equals(this);
	}

	public boolean isExecuting() {
		return EXECUTING.equals(this);
	}

	public boolean isRecovering() {
		return RECOVERING.equals(this);
	}

	public boolean isAwaitingBlending() {
		return AWAITING_BLENDING.equals(this);
	}

	public boolean isFinished() {
		return FINISHED.equals(this);
	}

	public boolean isFinalized() {
		return FINALIZED.equals(this);
	}
}
