/*
 * Extends the robot state and its snapshot view with connection details (host, communication
 * channel, port), job and version data, an executor and listener registration. One object
 * therefore serves both for reading the state and for subscribing to its changes.
 */
package com.quatelor.nav.provider;

import com.quatelor.nav.provider.robotcomm.RobotComm;
import com.quatelor.nav.robot.CollisionAvoidanceState;
import com.quatelor.nav.robot.MobileRobotState;
import com.quatelor.resource.IResource;

import java.util.Collection;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Abstraction of the current state of a mobile robot.
 *
 * See {@link MobileRobotState} for further explanation.
 */
public interface MobileRobotStateExt extends MobileRobotState, MobileRobotStateSnapshotExt
{
	IResource getResource();

	String getHostName();

	String getVACAddress();

	long getLastUpdatedTimestamp();

	NavParamMap getSpecialState();

	Collection<NavJob> getBaseJobs();

	NavInterfaceVersion getVersion();

	String getNavLoadInfoChecksum();

	RobotComm getComm();

	ScheduledExecutorService getExecutor();

	int getNCFPort();

	CollisionAvoidanceState getCollisionAvoidanceState();

	String getMessage();

	void setGraphInformation(int nodeId, int edgeId, int nextEdge, int nextNode);
	
	void clearGraphData();

	/**
	 * Registered listeners receive both the previous and the current snapshot in stateChanged, so
	 * they can compare the two.
	 */
	void addExtStateListener(MobileRobotStateListenerExt mobileRobotStateNavListenerExt);

	void removeExtStateListener(MobileRobotStateListenerExt mobileRobotStateNavListenerExt);

	void setDisconnected();

}
