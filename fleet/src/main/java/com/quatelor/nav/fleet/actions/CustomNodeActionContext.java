package com.quatelor.nav.fleet.actions;

import com.quatelor.nav.fleet.Plan;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.robot.MobileRobot;

/**
 * An object of this class is passed along when a call to {@link CustomNodeAction#run(CustomNodeActionContext)} or {@link CustomNodeAction#defineWhen(CustomNodeActionContext)} is made.
 * It represents the node that the action is intended for and the robot that executes the action.
 */
public final class CustomNodeActionContext
{
	private final MobileRobot _robot;
	private final TopologyNode _node;
	private final NodeActionExecutionType _executionType;
	private final Plan _plan;
	private final int _index;

	/**
	 * Every argument is stored unchecked. The plan may be null, and nothing here ensures the index
	 * lies within the plan's steps or that the step at that index holds this node.
	 */
	public CustomNodeActionContext(final MobileRobot robot, final TopologyNode node, final NodeActionExecutionType executionType, final Plan plan, final int index)
	{
		_robot = robot;
		_node = node;
		_executionType = executionType;
		_plan = plan;
		_index = index;
	}
	
	/**
	 * Returns the {@link MobileRobot} object of the robot executing the node.
	 */
	public MobileRobot getRobot()
	{
		return _robot;
	}
	
	/**
	 * Returns the {@link TopologyNode} object for the node the action is assigned to.
	 */
	public TopologyNode getNode()
	{
		return _node;
	}
	
	/**
	 * Returns the NodeActionExecutionType this context was created for.
	 */
	public NodeActionExecutionType getExecutionType()
	{
		return _executionType;
	}

	/**
	 * Returns the plan attached to this context, containing
	 * the nodes that this context is based on (if any).
	 */
	public Plan getPlan()
	{
		return _plan;
	}

	/**
	 * Returns the index of the node inside the attached plan.
	 */
	public int getIndex()
	{
		return _index;
	}
}
