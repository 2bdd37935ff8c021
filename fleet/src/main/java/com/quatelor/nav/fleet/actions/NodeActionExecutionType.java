package com.quatelor.nav.fleet.actions;

/**
 * The NodeActionExecutionType defines when the actions attached to a node are executed:
 * when the robot reaches the node or when it leaves the node.
 */
public enum NodeActionExecutionType
{
	/**
	 * Reordering these constants changes their ordinal() values and compareTo order.
	 */
	REACH,
	LEAVE;
}
