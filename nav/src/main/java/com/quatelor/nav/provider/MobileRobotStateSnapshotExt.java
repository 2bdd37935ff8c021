package com.quatelor.nav.provider;

import com.quatelor.math.geometry.Matrix;
import com.quatelor.nav.robot.MobileRobotStateSnapshot;

/**
 * View on the current state of a {@link MobileRobotStateExt}.<br/>
 */
public interface MobileRobotStateSnapshotExt extends MobileRobotStateSnapshot
{

	/**
	 * Returns the pose covariance matrix.
	 *
	 * @return pose covariance matrix
	 */
	Matrix getPoseCov();

	/**
	 * The timestamp of the last update of the robot position.
	 *
	 * @return timestamp of the pose
	 */
	double getPoseTimestamp();

	/**
	 * Return the ID of the node the robot will approach next.
	 *
	 * @return the ID of the next node
	 */
	int getNextNodeGraphId();

	/**
	 * Return the ID of the last node the robot has passed successfully.
	 *
	 * @return the ID of the node
	 */
	public int getLastNodeGraphId();
	
}
