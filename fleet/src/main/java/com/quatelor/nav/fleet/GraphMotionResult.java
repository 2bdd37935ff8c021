package com.quatelor.nav.fleet;

import com.quatelor.nav.command.NavExecutionResult;

/**
 * Immutable representation of the result of the local execution of a
 * {@link GraphMotion} command. If any {@link GraphMotion command} is done by
 * the {@link FleetManager} a result model is created to track and report back
 * the execution state.
 * 
 * @see GraphMotion GraphMotion
 */
public interface GraphMotionResult extends NavExecutionResult {

    /**
     * @return true if the execution was canceled, otherwise false
     */
    boolean wasCanceled();

    /**
     * @return True if the executed command was completed without any error,
     * otherwise false, if the execution was partly done or aborted (no changes
     * done)
     */
    boolean isCompleted();

    /**
     * Declared as GraphMotionExecutionException, so a failure may be one of its subtypes, such as
     * NoPlanFoundException or CorruptPlanException.
     */
    GraphMotionExecutionException getError();

}
