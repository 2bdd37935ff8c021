package com.quatelor.nav.fleet.filter;

import com.quatelor.nav.fleet.GraphMotion;
import com.quatelor.nav.robot.MobileRobot;

/**
 * A DispatcherFilter to filter a robot by its instance Id.
 * 
 *
 */
public class InstanceFilter implements DispatcherFilter
{
	private int _instanceId;
	
	/**
	 * Construct an InstanceFilter to filter a robot by its instance Id.
	 * @param id instance Id of a robot
	 */
	public InstanceFilter(int id)
	{
		_instanceId = id;
	}
	
	@Override
	public boolean accept(MobileRobot resource, GraphMotion motion)
	{

		// Matches by robot id only and ignores the motion argument; a null resource throws
		// NullPointerException.
		if (resource.getId() == _instanceId)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Get the instance Id used for this filter that is used for filtering
	 * @return the instance Id used for this filter that is used for filtering
	 */
	public int getInstanceId()
	{
		return _instanceId;
	}
}
