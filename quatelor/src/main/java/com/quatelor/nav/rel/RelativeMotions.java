package com.quatelor.nav.rel;

import com.quatelor.nav.Pose;

public final class RelativeMotions
{

	/**
	 * Only the static factories are meant to be used; no instance can be created.
	 */
	private RelativeMotions()
	{
	}

	/**
	 * Creates a relative motion to the specified goal pose.
	 * 
	 * @param x
	 *            - the relative x position of the goal
	 * @param y
	 *            - the relative y position of the goal
	 * @param theta
	 *            - the relative th position of the goal
	 * 
	 * @return RelativeMotion that will move the robot to the specified goal pose.
	 */
	public static RelativeMotion relative(double x, double y, double theta)
	{
		// This delegates to the constructor, so the motion gets the same defaults as one built
		// directly.
		return new RelativeMotion(x, y, theta);
	}

	/**
	 * Creates a relative motion to the specified goal pose.
	 * 
	 * @param goal
	 *            - the relative goal pose
	 * 
	 * @return RelativeMotion that will move the robot to the specified goal pose.
	 */
	public static RelativeMotion relative(Pose goal)
	{
		return new RelativeMotion(goal);
	}

}
