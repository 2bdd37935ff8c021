package com.quatelor.nav.fleet;

import com.quatelor.nav.robot.MobileRobot;

/**
 * An interface for a single {@code waiting state conflict(wsc)}.<br>
 * Every conflict is belonging to two {@link GraphMotion}'s. One of them is
 * getting delayed by another waiting for it to finish. These two {@link GraphMotion}'s are
 * represented by the corresponding {@link GraphMotionContainer}'s.
 */
public interface Conflict
{
	/**
	 * The robot that will get delayed.
	 * 
	 * @return the robot that will get delayed
	 */
	MobileRobot getDelayedRobot();

	/**
	 * The {@link GraphMotion} priority of the delayed robot.
	 * 
	 * @return the {@link GraphMotion} priority of the delayed robot
	 */
	int getDelayedRobotPriority();

	/**
	 * The {@link PlanStep} of the delayed robot.
	 * 
	 * @return the {@link PlanStep} of the delayed robot
	 */
	PlanStep getDelayedRobotPlanStep();

	/**
	 * The {@link PlanStep} index of the delayed robot.<br>
	 * This index is needed to find a global solution for a given list of
	 * wsc's.
	 * 
	 * @return the {@link PlanStep} index of the delayed robot
	 */
	int getDelayedRobotPlanStepIndex();

	/**
	 * The robot that will advance without delay.
	 * 
	 * @return the robot that will advance without delay
	 */
	MobileRobot getPassingRobot();

	/**
	 * The {@link GraphMotion} priority of the moving robot.
	 * 
	 * @return the {@link GraphMotion} priority of the moving robot
	 */
	int getPassingRobotPriority();

	/**
	 * The {@link PlanStep} of the passing robot.
	 * 
	 * @return the {@link PlanStep} of the passing robot
	 */
	PlanStep getPassingRobotPlanStep();

	/**
	 * The {@link PlanStep} index of the passing robot.<br>
	 * This index is needed to find a global solution for a given list of
	 * wsc's.
	 * 
	 * @return the {@link PlanStep} index of the passing robot
	 */
	int getPassingRobotPlanStepIndex();

	/**
	 * This index represents the passing robot's {@link PlanStep} in which the
	 * conflict's resources are claimed first.
	 * 
	 * @return this index is belonging to the passing robot
	 */
	int getPassingRobotConflictStartIndex();

	/**
	 * The state the conflict is currently in.
	 * 
	 * @return the current state of this conflict
	 */
	ConflictState getState();

	/**
	 * The current delay for the {@link GraphMotionContainer} in {@link ConflictState#WAITING}
	 * state.
	 * 
	 * @return the time in seconds, the robot who was delayed will have to wait
	 */
	double getDelay();

}
