package com.quatelor.nav.fleet.filter;

import com.quatelor.nav.fleet.GraphMotion;
import com.quatelor.nav.robot.MobileRobot;

/**
 * Filter to be applied to the dispatching mechanism to determine which robot is best suited to handle a new incoming command.
 */
public interface DispatcherFilter
{
	/**
	 * This function decides if a robot is allowed for dispatching
	 * @param resource
	 * @param motion
	 * @return true if the incoming GraphMotion may be executed by the given MobileRobot, false otherwise
	 */
	public boolean accept(MobileRobot resource, GraphMotion motion);
}
