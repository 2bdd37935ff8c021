package com.quatelor.nav.fleet.filter;

import com.quatelor.nav.fleet.GraphMotion;
import com.quatelor.nav.robot.MobileRobot;

/**
 * Defines static dispatcher filters.
 * 
 *
 */
public final class DispatcherFilters
{
	private DispatcherFilters()
	{
		// only static members
	}
	
	/**
	 * This filter accepts every robot.
	 */
	public static final DispatcherFilter ANY = new DispatcherFilter() {
		@Override
		public boolean accept(MobileRobot resource, GraphMotion motion) {
			return true;
		}
	};
}
