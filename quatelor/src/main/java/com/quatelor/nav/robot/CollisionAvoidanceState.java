package com.quatelor.nav.robot;

import com.quatelor.nav.lang.Messages;

/**
 * Collision avoidance state of a mobile robot reflects whether object detectors around the mobile robot influence the robot
 * movement and if it leads to a slow down or a stop.
 */
public enum CollisionAvoidanceState
{
	/**
	 * Detected objects do not influence the robots movement.
	 */
	NOT_INFLUENCING(0, Messages.getString("CollisionAvoidanceState.notInfluencing")),

	/**
	 * Detected objects have been too close to the safety zones but not close enough to issue a complete stop. The velocity of
	 * all movements is reduced.
	 */
	SLOWING_DOWN(1, Messages.getString("CollisionAvoidanceState.slowingDown")),

	/**
	 * An object is detected within the safety zone of the mobile robot. The robot movement cannot proceed.
	 */
	STOPPING(2, Messages.getString("CollisionAvoidanceState.stopping")),

	/**
	 * The mobile robot cannot determine the collision avoidance state.
	 */
	UNDEFINED(3, Messages.getString("CollisionAvoidanceState.undefined"));

	/** Reflects the ID of this stop condition. */
	private final int _id;
	private final String _typeName;

	/**
	 * values() returns a new array on each call, so it is fetched once here for fromTypeId.
	 */
	private static CollisionAvoidanceState[] _types = CollisionAvoidanceState.values();

	/**
	 * Enum constructor, no public creation of stop conditions.
	 * 
	 * @param id
	 *            The int ID of the type.
	 * @param typeName
	 *            The display name of the type.
	 */
	CollisionAvoidanceState(final int id, final String typeName)
	{
		_id = id;
		_typeName = typeName;
	}

	public int getId()
	{
		return _id;
	}

	public String getTypeName()
	{
		return _typeName;
	}

	/**
	 * This is a linear search over the four states, with ids 0 to 3.
	 */
	public static CollisionAvoidanceState fromTypeId(final int id)
	{
		for (final CollisionAvoidanceState type : _types)
		{
			if (type._id == id)
			{
				return type;
			}
		}

		// An id outside 0 to 3 throws instead of returning UNDEFINED.
		throw new IllegalArgumentException("No stop condition for given id found: " + id);
	}
}
