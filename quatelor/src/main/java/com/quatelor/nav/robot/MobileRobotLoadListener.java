package com.quatelor.nav.robot;

/**
 * Callback for changes of the current load.
 */
public interface MobileRobotLoadListener
{

	/**
	 * Callback for changes of the current load.
	 */
	void loadChanged();
}
