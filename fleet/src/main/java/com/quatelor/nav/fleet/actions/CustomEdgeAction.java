package com.quatelor.nav.fleet.actions;

/**
 * An interface for the implementation of a custom edge action.
 */
public interface CustomEdgeAction
{
	/**
	 * This function is used to execute the action.
	 * @param context The context passed along by the controller, representing the edge and the robot executing it.
	 * @param speed The speed at which the edge was traversed.
	 */
	void run(CustomEdgeActionContext context, double speed);
	
	/**
	 * This functions returns the estimated execution time in seconds.
	 * This value is returned to the controller to make a worst case estimation of when 
	 * a robot arrives at a given node.
	 */
	double getEstimatedExecutionTime();
	
	/**
	 * This functions returns the estimated execution length in meters.
	 * This value is returned to the controller to make a worst case estimation of when 
	 * a robot arrives at a given node.
	 */
	double getEstimatedPathLength();
	
	/**
	 * This functions signals the action that it should try to cancel the current execution
	 * ASAP, without running into an error.
	 * This function should block until the action aborts, but any internal timeout should
	 * be limited to under 1s.
	 */
	void cancel();
	
	/**
	 * This function returns a copy of the current CustomEdgeAction implementation.
	 */
	CustomEdgeAction copy();
}
