package com.quatelor.nav.robot;

/**
 * Pairs a mounting position name with a laser type, whose diagnostic class suits as().
 */
public interface LaserInstance {

	/**
	 * Returns the name of the position where the laser is mounted on the robot.
	 *
	 * @return laser position
	 */
	String getPositionName();

	/**
	 * Returns the type of the laser. The type system can be found further described in {@link SickLaserType}.
	 *
	 * @return laser instance type
	 */
	LaserType getType();
}
