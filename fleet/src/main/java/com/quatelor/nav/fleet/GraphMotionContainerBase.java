package com.quatelor.nav.fleet;

/**
 * Base interface for all command containers, which defines the behavior, that
 * all containers must provide.
 * 
 * @see GraphMotionContainer GraphMotionContainer
 * @see CoordinatedGraphMotionContainer CoordinatedGraphMotionContainer
 */
public interface GraphMotionContainerBase {

    /**
     * Returns the remaining path length based on the current plan to the goal
     * node.
     * 
     * @return the remaining path length [m] based on the current plan to the
     * goal node.
     */
    double getPathLengthToGoal();

    /**
     * @return the traveled distance [m]
     */
    double getTravelledDistance();

    /**
     * Returns a number between 0.0 and 1.0 which represents the status of the
     * current plan. 0.0 means the {@link GraphMotion motion command} is just
     * started and 1.0 says this {@link GraphMotion motion commands} reached the
     * goal node based on planned path.
     * 
     * @return A value in interval [0, 1].
     * 
     * @see GraphMotion GraphMotion
     * @see GraphMotionContainerBase GraphMotionContainerBase
     */
    double getTravelledDistancePercent();

    /**
     * @return the remaining time [s] based on the current plan to the goal
     * node.
     */
    double getTimeToGoal();

    /**
     * @return the time the command needed [s] for execution, only time with
     * robot in state {@code ACTIVE}.
     */
    double getTimeInActive();

    /**
     * Returns a number between 0.0 and 1.0 which represents the status of the
     * command. 0.0 means the {@link GraphMotion motion command} is just
     * started and 1.0 says this {@link GraphMotion motion commands} reached
     * the end.
     * 
     * @return A value in interval [0, 1].
     * 
     * @see GraphMotion GraphMotion
     */
    double getTimeInActivePercent();

    /**
     * @return the current {@link GraphMotionState state} of the container
     */
    GraphMotionState getState();

    /**
     * Returns the computed result of the underlying command. The result will be
     * {@code null} if the command has not been executed yet or is still
     * running, so have to check if the {@link GraphMotion command} completed
     * or not by {@link #getState()}.
     * 
     * @return returns the result of the processed {@link GraphMotion motion
     * command}
     */
    GraphMotionResult getResult();

    /**
     * Replans the current {@link GraphMotion command} on its assigned robot.
     * 
     * @return the result of this replan attempt
     */
    ReplanResult replan();

}
