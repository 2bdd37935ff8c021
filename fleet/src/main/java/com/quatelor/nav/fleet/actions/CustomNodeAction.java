package com.quatelor.nav.fleet.actions;

import com.quatelor.nav.fleet.graph.TopologyNode;

import java.util.Set;

/**
 * An interface for the implementation of a custom node action.
 */
public interface CustomNodeAction 
{
	/**
	 * This method has to be implemented to execute the action.
	 * It is called for the node execution types returned by defineWhen(),
	 * i.e. when the robot reaches or leaves the node.
	 * @param context
	 */
	void run(CustomNodeActionContext context);
	
	/**
	 * This function returns the estimated execution time on the target node in seconds.
	 * This value is returned to the controller to make a worst case estimation of when 
	 * a robot arrives at a given node.
	 * @param node The {@link TopologyNode} onto which this CustomNodeAction is bound
	 */
	double getEstimatedExecutionTime(TopologyNode node);
	
	/**
	 * This method defines when this action is to be executed on the node.
	 * @return the {@link NodeActionExecutionType}s for which the action is executed
	 */
	Set<NodeActionExecutionType> defineWhen(CustomNodeActionContext context);
	
	/**
	 * This functions signals the action that it should try to cancel the current execution
	 * ASAP, without running into an error.
	 * This function should block until the action aborts, but any internal timeout should
	 * be limited to under 1s.
	 */
	void cancel();
	
	/**
	 * This function returns a copy of the current CustomNodeAction implementation.
	 */
	CustomNodeAction copy();
}
