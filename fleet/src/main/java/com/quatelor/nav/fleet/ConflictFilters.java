package com.quatelor.nav.fleet;

/**
 * The factory to create different conflict filters.<br>
 * This conflict filter is used to refrain or display only certain conflicts.
 */
public final class ConflictFilters
{
	/**
	 * Private constructor, since the class only offers static factory methods.
	 */
	private ConflictFilters()
	{

	}

	/**
	 * Stateless shared instance; all() returns this same object on every call.
	 */
	private static final ConflictFilter ALL_FILTER = new ConflictFilter()
	{
		@Override
		public boolean accept(Conflict conflict)
		{
			return true;
		}

	};

	/**
	 * Will create a {@link ConflictFilter} which applies to all conflicts.
	 * 
	 * @return the filter which applies to all conflicts
	 */
	public static ConflictFilter all()
	{
		return ALL_FILTER;
	}

	private static final ConflictFilter ALL_ACTIVE_FILTER = new ConflictFilter()
	{
		@Override
		public boolean accept(Conflict conflict)
		{
			// Active means not RESOLVED and a delay strictly above 0.0. A CREATED or WAITING
			// conflict with delay 0.0 is rejected, and so is a NaN delay, because the comparison
			// is false.
			return (conflict.getState() != ConflictState.RESOLVED) && (conflict.getDelay() > 0.0d) ? true : false;
		}
	};

	/**
	 * Will create a {@link ConflictFilter} which applies to all active
	 * conflicts.
	 * 
	 * @return the filter which applies to all active conflicts
	 */
	public static ConflictFilter allActive()
	{
		return ALL_ACTIVE_FILTER;
	}

	/**
	 * Will create a {@link ConflictFilter} which applies to all conflicts of a
	 * given waiting {@link MobileRobot}.
	 * 
	 * @param robotId the id of the waiting robot for which all conflicts should
	 * get displayed
	 * @return the filter which applies to all conflicts of the given robot
	 */
	public static ConflictFilter allForWaitingRobot(final int robotId)
	{
		// Each call creates a new filter that captures robotId. Only the delayed robot's id is
		// compared; the conflict state is ignored.
		return new ConflictFilter()
		{
			@Override
			public boolean accept(Conflict conflict)
			{
				if (conflict.getDelayedRobot().getId() == robotId)
				{
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Will create a {@link ConflictFilter} which applies to all active
	 * conflicts of a given waiting {@link MobileRobot}.
	 * 
	 * @param robotId the id of the waiting robot for which all active conflicts
	 * should get displayed
	 * @return the filter which applies to all active conflicts of the given
	 * robot
	 */
	public static ConflictFilter allActiveForWaitingRobot(final int robotId)
	{
		return new ConflictFilter()
		{
			@Override
			public boolean accept(Conflict conflict)
			{
				// The active check runs first, so the delayed robot's id is read only for
				// conflicts that are active.
				return ALL_ACTIVE_FILTER.accept(conflict) && conflict.getDelayedRobot().getId() == robotId;
			}
		};
	}

	/**
	 * Will create a {@link ConflictFilter} which applies to all conflicts of a
	 * given moving {@link MobileRobot}.
	 * 
	 * @param robotId the id of the moving robot for which all conflicts should
	 * get displayed
	 * @return the filter which applies to all conflicts of the given robot
	 */
	public static ConflictFilter allForMovingRobot(final int robotId)
	{
		return new ConflictFilter()
		{
			@Override
			public boolean accept(Conflict conflict)
			{
				// The moving robot here is the passing robot of the conflict, the one that
				// advances without delay.
				if (conflict.getPassingRobot().getId() == robotId)
				{
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Will create a {@link ConflictFilter} which applies to all active
	 * conflicts of a given moving {@link MobileRobot}.
	 * 
	 * @param robotId the id of the moving robot for which all active conflicts
	 * should get displayed
	 * @return the filter which applies to all active conflicts of the given
	 * robot
	 */
	public static ConflictFilter allActiveForMovingRobot(final int robotId)
	{
		return new ConflictFilter()
		{
			@Override
			public boolean accept(Conflict conflict)
			{
				return ALL_ACTIVE_FILTER.accept(conflict) && conflict.getPassingRobot().getId() == robotId;
			}
		};
	}
}
