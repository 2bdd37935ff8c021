package com.quatelor.nav.fleet;

import com.quatelor.command.IExecutionState;

/**
 * Field information about the current state of a {@link GraphMotion command}.
 * 
 * @see GraphMotion GraphMotion
 */
public enum GraphMotionState implements IExecutionState<GraphMotionState> {

    /**
     * Command was just created, is not in buffer
     */
    CREATED,

    /**
     * Command is pending, is waiting for planning
     */
    PENDING,

    /**
     * Command is queued, at least no start plan step is executing -- waiting
     * for a {@link MobileRobot robot} to pick a {@code plan step}
     */
    QUEUED,

    /**
     * Command is executing and some positive progress is done
     */
    EXECUTING,

    /**
     * Last {@link PlanStep plan step} is entered and execution is waiting for
     * the required command to finish
     */
    WAITING,

    /**
     * Command is finished successfully (robot can process a new commands),
     * resources can be released, corresponding result can be obtained
     */
    FINISHED,

    /**
     * Command and state is finalized and a corresponding result is available
     */
    FINALIZED;
    /**
     * @return true if the {@link MobileRobot robot} has a queued
     * {@link GraphMotion motion command}, that means the start
     * {@link PlanStep plan step} is not proceeded yet.
     */
    public boolean isQueued() {
        // Each predicate matches exactly one constant; CREATED and WAITING have none.
        return QUEUED.equals(this);
    }

    /**
     * @return if the {@link GraphMotion motion command} is currently being
     * executed, that means at least the start {@link PlanStep} is currently
     * running.
     */
    public boolean isExecuting() {
        // WAITING is not EXECUTING, so a motion in its last plan step reports false here.
        return EXECUTING.equals(this);
    }

    /**
     * @return true if the {@link GraphMotion motion command} is finished,
     * otherwise false else.
     */
    public boolean isFinished() {
        // This is false once FINALIZED is reached, so test both for a terminal state.
        return FINISHED.equals(this);
    }

    /**
     * @return true if the {@link GraphMotion motion command} is finalized and
     * its result can be obtained.
     */
    public boolean isFinalized() {
        return FINALIZED.equals(this);
    }

    /**
     * @return true if the {@link GraphMotion motion command} is marked as
     * stored in the command buffer or was not reached the planning assignment
     * yet.
     */
    public boolean isPending() {
        // This is false for a freshly CREATED command, which has not entered the buffer yet.
        return PENDING.equals(this);
    }

}
