package com.quatelor.nav.provider;

/**
 * Listener to be notified about state changes of a {@link MobileRobotStateExt}.<br/>
 *
 */
public interface MobileRobotStateListenerExt
{
	/**
	 * This method is called from the observed state when ever
	 * the state is changed.<br/>
	 * Only needed values and state changes should be accessed during
	 * this callback.
	 * 
	 * @param oldState
	 *          last seen state
	 * @param currentState
	 *          the new current state
	 */
	void stateChanged(MobileRobotStateSnapshotExt oldState, MobileRobotStateSnapshotExt currentState);
}
