package com.quatelor.nav;

import com.quatelor.nav.geometry.Polygon;
import com.quatelor.nav.robot.MobileRobot;

/**
 * Represents a zone within a map.
 */
public interface MapZone {

	/**
	 * Returns the zone id.
	 * 
	 * @return the zone id
	 */
	int getId();

	/**
	 * Returns the name of the zone.
	 * 
	 * @return the zone name
	 */
	String getName();

	/**
	 * Returns the map id the zone is associated with.
	 * 
	 * @return the map id
	 */
	int getMapId();

	/**
	 * Returns the shape of the zone.
	 * 
	 * @return the shape
	 */
	Polygon getShape();

	/**
	 * Returns whether the zone is enabled.
	 * 
	 * @return whether the zone is enabled
	 */
	boolean isEnabled();

	/**
	 * Checks whether a pose is within the zone.
	 * <p>
	 * A pose is inside if the position is inside; the orientation is
	 * neglected.
	 * 
	 * @param pose
	 *            the pose to test
	 * @return <code>true</code> if the pose is within this zone,
	 *         <code>false</code> otherwise
	 */
	boolean isInside(Pose pose);

	/**
	 * Checks whether a robot platform is within the zone. If the second
	 * argument is <code>true</code>, the orientation of the robot is neglected.
	 * 
	 * @param robot
	 *            the robot to test
	 * @param neglectOrientation
	 *            whether to neglect the orientation of the robot
	 * @return <code>true</code> if the platform of the robot is fully within
	 *         this zone, <code>false</code> otherwise
	 */
	boolean isInside(MobileRobot robot, boolean neglectOrientation);

	/**
	 * Checks whether a robot platform is within the zone. The given robot's
	 * orientation is taken into account.
	 * 
	 * @param robot
	 *            the robot to test
	 * @return <code>true</code> if the platform of the robot is fully within
	 *         this zone, <code>false</code> otherwise
	 */
	boolean isInside(MobileRobot robot);

}
