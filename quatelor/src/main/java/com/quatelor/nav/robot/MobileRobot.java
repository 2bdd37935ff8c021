package com.quatelor.nav.robot;

import com.quatelor.nav.command.Commandable;
import com.quatelor.nav.command.Movable;
import com.quatelor.resource.IResource;
import com.quatelor.resource.locking.ILockable;

/**
 * Mobile robot facade that encapsulates a logical mobile robot. This interface gives access to the state, the load, the
 * commands and the locking of a mobile robot.
 */
public interface MobileRobot extends ILockable, Movable, Commandable, MobileRobotState, MobileRobotLoad
{

	/**
	 * Returns the resource of this mobile robot.
	 * 
	 * @return Resource of the mobile robot
	 */
	IResource getResource();

	/**
	 * Returns the capability that exactly matches the given class, if available. Returns null if the capability is not present.
	 *
	 * @param <T>
	 *            Type of the requested capability
	 * @param type
	 *            Class of the requested capability
	 * @return Implementation of the requested capability or null if the capability is not available
	 */
	<T> T convertTo(Class<T> type);

	/**
	 * Tells whether this facade resource has a capability for the requested class.
	 *
	 * @param <T>
	 *            Type of the requested capability
	 * @param type
	 *            Class of the requested capability
	 * @return True if the resource has the requested capability, otherwise false
	 */
	<T> boolean isConvertibleTo(Class<T> type);

}
