package com.quatelor.nav.robot;

/**
 * Listener which is invoked when the state of a mobile robot changes.
 */
public interface MobileRobotStateListener
{
	/**
	 * Invoked when a state update is detected.
	 * 
	 * @param oldState
	 *            old mobile robot state
	 * @param newState
	 *            new mobile robot state
	 */
	void stateChanged(MobileRobotStateSnapshot oldState, MobileRobotStateSnapshot newState);
}
