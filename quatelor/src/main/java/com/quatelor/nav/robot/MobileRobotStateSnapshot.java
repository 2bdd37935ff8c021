package com.quatelor.nav.robot;

import com.quatelor.nav.MapInfo;
import com.quatelor.nav.Pose;
import com.quatelor.nav.Reliability;
import com.quatelor.nav.TupleSE2;

/**
 * This is a read-only set of state values. MobileRobotState extends it with waiting for updates
 * and with listeners, and a listener receives an old and a new snapshot to compare.
 * MobileRobotFilters matches robots by getId, getName and getMapInfo through this interface, so a
 * change to those getters affects that filtering too.
 */
public interface MobileRobotStateSnapshot
{
	/**
	 * Get the unique identifier for the mobile robot.
	 * 
	 * @return the id of the mobile robot
	 */
	int getId();

	/**
	 * Returns a user-friendly name for the mobile robot.
	 * 
	 * @return the name of the mobile robot
	 */
	String getName();

	/**
	 * Get the current mobile robot type.
	 * 
	 * @return the mobile robot type
	 */
	MobileRobotType getType();

	/**
	 * Gets information about the connection state of the mobile robot.
	 * 
	 * @return the connection state of the mobile robot
	 */
	ConnectionState getConnectionState();

	/**
	 * Get information about the current commandable state of the mobile robot.
	 * 
	 * @return - the commandable state of the robot.
	 */
	CommandableState getCommandableState();

	/**
	 * Gets the current pose of the mobile robot.
	 * 
	 * @return the current pose of the robot
	 */
	Pose getPose();

	/**
	 * Returns the reliability information of the mobile robot's position.
	 * 
	 * @return the reliability information.
	 */
	Reliability getPoseReliability();

	/**
	 * Get the mapInformation of the currently used map.
	 * 
	 * @return the mapInformation of the currently used map
	 */
	MapInfo getMapInfo();

	/**
	 * Gets whether the battery is charging or not.
	 * 
	 * @return true, if charging.
	 */
	boolean isBatteryCharging();

	/**
	 * Gets the currently estimated battery state of the robot.
	 * 
	 * @return the level of the battery
	 */
	double getBatteryState();

	/**
	 * Get the safety state of the robot.
	 * 
	 * @return the safety state of the robot
	 */
	SafetyState getSafetyState();

	/**
	 * Return current velocity of the mobile robot.
	 * 
	 * @return velocity of the mobile robot
	 */
	TupleSE2 getVelocity();

	/**
	 * Id of the graph the current navigation goal graph is contained in.
	 * 
	 * @return id Graph id
	 */
	int getGraphId();

	/**
	 * Id of the last node on the current navigation goal graph.
	 * 
	 * @return id Id of the last node
	 */
	int getLastNodeId();

	/**
	 * Id of the current target node on the current navigation goal graph.
	 * 
	 * @return id Id of the target node
	 */
	int getNextNodeId();

	/**
	 * Returns whether the mobile robot is paused.
	 * 
	 * @return pause state of the robot
	 */
	boolean isPaused();
}
