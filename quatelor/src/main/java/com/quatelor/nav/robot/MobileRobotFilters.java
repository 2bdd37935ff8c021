package com.quatelor.nav.robot;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.ResourceFacadeFilter;

/**
 * Class to return filters to search for {@link MobileRobot}.
 */
public final class MobileRobotFilters
{
	private MobileRobotFilters()
	{
	}
	/**
	 * Filter to find an {@link MobileRobot} resource by the name.
	 * 
	 * @param <T>
	 *            the {@link MobileRobot} type
	 * @param name
	 *            the name of the {@link MobileRobot}
	 * @return a filter to find an {@link MobileRobot} with the given name.
	 */
	public static <T extends MobileRobot> ResourceFacadeFilter<T> name(String name)
	{
		// The filter does not check for a null name; a null name then matches no robot whose name
		// is non-null.
		return new NameFilter<>(name);
	}

	/**
	 * Filter to find an {@link MobileRobot} resource by the id.
	 * 
	 * @param <T>
	 *            the {@link MobileRobot} type
	 * @param value
	 *            the id of the {@link MobileRobot}
	 * @return a filter to find an {@link MobileRobot} with the given id.
	 */
	public static <T extends MobileRobot> ResourceFacadeFilter<T> id(final int value)
	{
		return new IdFilter<>(value);
	}

	/**
	 * Filter to find an {@link MobileRobot} resource by the map.
	 * 
	 * @param <T>
	 *            the {@link MobileRobot} type
	 * @param id
	 *            the id of the map the {@link MobileRobot} is currently using
	 * @return a filter to find an {@link MobileRobot} which is currently using the given map.
	 */
	public static <T extends MobileRobot> ResourceFacadeFilter<T> map(final int id)
	{
		return new MapFilter<>(id);
	}

	/*
	 * Nested Classes
	 */
	private static final class NameFilter<T extends MobileRobot> implements ResourceFacadeFilter<T>
	{
		private final String _name;

		private NameFilter(final String name)
		{
			_name = name;
		}

		@Override
		public boolean accept(T resource)
		{
			// equals is called on the robot's name, so a robot with a null name makes this throw.
			return resource.getName().equals(_name);
		}

		@Override
		public boolean accept(IResource resource)
		{
			// Resources without the MobileRobotState capability are rejected before getCapability
			// is called.
			if (!(resource.hasCapability(MobileRobotState.class)))
			{
				return false;
			}

			// Both accept overloads must compare the same property, or facades and raw resources
			// would be filtered differently.
			return resource.getCapability(MobileRobotState.class).getName().equals(_name);
		}
	}

	private static final class IdFilter<T extends MobileRobot> implements ResourceFacadeFilter<T>
	{
		private final int _id;

		private IdFilter(final int id)
		{
			_id = id;
		}

		@Override
		public boolean accept(T resource)
		{
			if (resource.getId() == _id)
			{
				return true;
			}

			return false;
		}

		@Override
		public boolean accept(IResource resource)
		{
			if (!(resource.hasCapability(MobileRobotState.class)))
			{
				return false;
			}

			// The id is read from the MobileRobotState capability, the same value that the facade
			// overload reads through getId.
			if (resource.getCapability(MobileRobotState.class).getId() == _id)
			{
				return true;
			}

			return false;
		}
	}

	private static final class MapFilter<T extends MobileRobot> implements ResourceFacadeFilter<T>
	{
		private final int _id;

		public MapFilter(final int id)
		{
			_id = id;
		}

		@Override
		public boolean accept(T resource)
		{
			// The comparison uses the id of the map the robot is currently using, so the result
			// changes once the robot switches maps.
			if (resource.getMapInfo().getId() == _id)
			{
				return true;
			}

			return false;
		}

		@Override
		public boolean accept(IResource resource)
		{
			if (!(resource.hasCapability(MobileRobotState.class)))
			{
				return false;
			}

			// getMapInfo is dereferenced without a null check.
			if (resource.getCapability(MobileRobotState.class).getMapInfo().getId() == _id)
			{
				return true;
			}

			return false;
		}
	}
}
