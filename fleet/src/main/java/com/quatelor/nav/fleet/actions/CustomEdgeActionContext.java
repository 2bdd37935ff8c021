package com.quatelor.nav.fleet.actions;

import com.quatelor.nav.fleet.graph.TopologyEdge;
import com.quatelor.nav.robot.MobileRobot;

/**
 * An object of this class is passed along when a call to {@link CustomEdgeAction#run(CustomEdgeActionContext, double)} is made.
 * It represents the edge that the action is intended for and the robot that executes the action.
 */
public final class CustomEdgeActionContext
{
	private final MobileRobot _robot;
	private final TopologyEdge _edge;
	
	/**
	 * Both references are stored as given, without null checks; the fields are final, so one
	 * context always names the same robot and edge.
	 */
	public CustomEdgeActionContext(final MobileRobot robot, final TopologyEdge edge)
	{
		_robot = robot;
		_edge = edge;
	}
	
	/**
	 * Returns the {@link MobileRobot} object of the robot executing the edge.
	 */
	public MobileRobot getRobot()
	{
		return _robot;
	}
	
	/**
	 * Returns the {@link TopologyEdge} object for the edge this action was bound to.
	 */
	public TopologyEdge getEdge()
	{
		return _edge;
	}
}
