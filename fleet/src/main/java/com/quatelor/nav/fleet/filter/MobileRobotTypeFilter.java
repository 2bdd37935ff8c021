package com.quatelor.nav.fleet.filter;

import com.quatelor.nav.fleet.GraphMotion;
import com.quatelor.nav.robot.MobileRobot;
import com.quatelor.nav.robot.MobileRobotType;

/**
 * Defines a DispatcherFilter for a specific MobileRobotType.
 * 
 *
 */
public class MobileRobotTypeFilter implements DispatcherFilter
{
	private MobileRobotType _type;

	/**
	 * Defines a filter for a specific MobileRobotType.
	 * 
	 * @param type the MobileRobotType that will be used as filter
	 */
	public MobileRobotTypeFilter(MobileRobotType type)
	{
		assert type != null;
		_type = type;
	}

	@Override
	public boolean accept(MobileRobot resource, GraphMotion motion)
	{
		// Compares type ids rather than type objects, so distinct MobileRobotType instances with
		// the same id both match.
		final int typeIdOfResource = resource.getType().getId();
		if (typeIdOfResource == _type.getId())
		{
			return true;
		}
		return false;
	}
}
