package com.quatelor.nav.fleet.actions;

/**
 * The registry of all custom actions registered for use by the fleet server.
 */
public interface CustomActionRegistry
{
	/**
	 * Adds a {@link CustomNodeAction} to the registry.
	 * @param type The ID by which the action can be referenced.
	 * @param action The CustomNodeAction object to be executed.
	 */
	public void addNodeCustomAction(String type, CustomNodeAction action);
	
	/**
	 * Retrieves a {@link CustomNodeAction} object from the registry.
	 * @return The CustomNodeAction object.
	 */
	public CustomNodeAction getNodeCustomAction(String type);
	
	/**
	 * Adds a {@link CustomEdgeAction} to the registry.
	 * @param type The ID by which the action can be referenced.
	 * @param action The CustomEdgeAction object to be executed.
	 */
	public void addEdgeCustomAction(String type, CustomEdgeAction action);
	
	/**
	 * Retrieves a {@link CustomEdgeAction} object from the registry.
	 * @return The CustomEdgeAction object.
	 */
	public CustomEdgeAction getEdgeCustomAction(String type);
}
