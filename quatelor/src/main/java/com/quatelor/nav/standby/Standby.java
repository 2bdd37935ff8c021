package com.quatelor.nav.standby;

import com.quatelor.nav.command.NavExecutionResult;

/**
 * wakeUp() uses a default timeout and wakeUp(int) a caller-supplied one; neither overload disables
 * the timeout.
 */
public interface Standby {

	/**
	 * Sends the sleep command to the robot.
	 *
	 * @return the result of the asynchronous command
	 */
	public NavExecutionResult sleep();

	/**
	 * Sends the wake up command to the robot with default timeout.
	 *
	 * @return the result of the asynchronous command
	 */
	public NavExecutionResult wakeUp();

	/**
	 * Sends the wake up command to the robot with a custom timeout.
	 *
	 * @return the result of the asynchronous command
	 */
	public NavExecutionResult wakeUp(int timeout);
}
