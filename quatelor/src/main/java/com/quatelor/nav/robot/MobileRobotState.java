package com.quatelor.nav.robot;

/**
 * Live view on the current state of a mobile robot.
 *
 */
public interface MobileRobotState extends MobileRobotStateSnapshot
{
	/**
	 * Waits if necessary for a state update for at most the given timeout.
	 * 
	 * @param timeout
	 *            the maximum time to wait (in milliseconds)
	 *            
	 * @return true, if the state has changed, false if the timeout is over.
	 * @throws InterruptedException
	 *             if another thread has interrupted the current thread.
	 */
	boolean awaitUpdate(long timeout) throws InterruptedException;

	/**
	 * Add a mobile robot state listener to be notified when the mobile robot state changes.
	 * 
	 * @param listener
	 *            listener to be notified
	 */
	void addStateListener(MobileRobotStateListener listener);

	/**
	 * Removes a mobile robot state listener.
	 * 
	 * @param listener
	 *            to be removed
	 */
	void removeStateListener(MobileRobotStateListener listener);
}
