package com.quatelor.nav.robot;

import com.quatelor.geometry.SpatialForm;
import com.quatelor.math.geometry.Vector3D;
import com.quatelor.nav.TupleSE2;

/**
 * Mobile robot types specify configuration and underlying physical properties, e.g. 10 robots may be based on 2 robot types.
 */
public interface MobileRobotType
{

	/**
	 * Gets the id of this robot type.
	 * 
	 * @return the id of this robot type.
	 */
	int getId();

	/**
	 * Gets the name of the robot type.
	 * 
	 * @return the name of the robot type
	 */
	String getName();

	/**
	 * Returns the robot shape description {@code SpatialForm}.
	 * 
	 * @return the shape of the geometry
	 */
	SpatialForm getShape();

	/**
	 * Static description of the height.
	 * 
	 * @return the height of the robot
	 */
	double getHeight();

	/**
	 * Gets the configured mass of the mobile robot.
	 *
	 * @return the configured mass.
	 */
	double getMass();

	/**
	 * Center of mass of the mobile robot.
	 * 
	 * @return the center of mass vector
	 */
	Vector3D getCenterOfMass();

	/**
	 * Gets type of the mobile Robot {@link DriveType}.
	 * <p>
	 * "HOLONOMIC" : The vehicle is able to move in any direction. "DIFFERENTIAL": The vehicle is only able to move forwards and
	 * turn arbitrary. To allow movement in any direction, it is necessary to turn first.
	 * 
	 * @return the type of the mobile robot
	 */
	DriveType getDriveType();

	/**
	 * Gets the maximum Velocity of the mobile robot.
	 * 
	 * @return the highest allowed velocity
	 */
	double getMaxV();

	/**
	 * Configured maximum velocity of the mobile robot.
	 * 
	 * @return the velocity vector
	 */
	TupleSE2 getMaxVelocity();

	/**
	 * Gets the maximum acceleration that should be tolerated.
	 * 
	 * @return [acceleration in X direction, acceleration in Y direction and acceleration in TH direction]
	 */
	TupleSE2 getMaxAcceleration();

	/**
	 * Gets the maximum deceleration values that should be tolerated.
	 * 
	 * @return [deceleration in X direction, deceleration in Y direction and deceleration in TH direction]
	 */
	TupleSE2 getMaxDeceleration();

	/**
	 * Center of the odometry values on the robot. The values specify an offset of the odometric center from the center of the
	 * robot.
	 * 
	 * @return odometric center
	 */
	TupleSE2 getCenterOfOdometry();

}
