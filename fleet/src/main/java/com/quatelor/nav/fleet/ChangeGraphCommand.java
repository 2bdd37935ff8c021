package com.quatelor.nav.fleet;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.AbstractCommand;
import com.quatelor.nav.command.BasicCommandContainer;
import com.quatelor.parameters.IParameterMap;

/**
 * Represents a command to request a change of the {@link TopologyGraph graph}
 * the robot is currently on.
 */
public final class ChangeGraphCommand
		extends AbstractCommand<ChangeGraphCommand, BasicCommandContainer<ChangeGraphCommand>>
		implements ICommand<ChangeGraphCommand, BasicCommandContainer<ChangeGraphCommand>>
{
	/**
	 * The parameter key of the new graph id.
	 */
	private static final String GRAPH_ID = "graphid";
	/**
	 * The parameter key of the node id the robot is assumed to be already at.
	 */
	private static final String LAST_NODE_ID = "lastnodeid";
	/**
	 * the parameter key of the node id of the node that will follow after the
	 * graph motion has been done.
	 */
	private static final String NEXT_NODE_ID = "nextnodeid";

	/**
	 * Creates a new {@code ChangeGraphCommand} to start a change in the graph.
	 * The {@code graphId} determines the id of the new {@link TopologyGraph
	 * graph}. The given node id is used as both the last and the next node id.
	 * 
	 * @param graphId the id of the graph to change to
	 * @param nextNodeId the node id used as last and next node id
	 */
	public ChangeGraphCommand(int graphId, int nextNodeId)
	{
		// Delegates with the same id as both last and next node; for example (3, 7) stores graphid
		// 3, lastnodeid 7 and nextnodeid 7.
		this(graphId, nextNodeId, nextNodeId);
	}

	/**
	 * Creates a new {@code ChangeGraphCommand} to start a change in the graph.
	 * The {@code graphId} determines the id of the new {@link TopologyGraph
	 * graph}.
	 * 
	 * @param graphId the id of the graph to change to
	 * @param lastNodeId the node id the robot is assumed to be at now
	 * @param nextNodeId the node id the robot is assumed to move to, next
	 */
	public ChangeGraphCommand(int graphId, int lastNodeId, int nextNodeId)
	{
		super(ChangeGraphCommand.class);

		this.paramHelper().setInteger(GRAPH_ID, graphId, null);
		this.paramHelper().setInteger(LAST_NODE_ID, lastNodeId, null);
		this.paramHelper().setInteger(NEXT_NODE_ID, nextNodeId, null);
		// UpdateGoal is always set to true here and no setter of this class changes it; only the
		// map constructor can carry a different value over.
		this.paramHelper().setBoolean("UpdateGoal", true, null);
	}

	/**
	 * Creates a copy of this command using its parameter map.
	 * 
	 * @return the copied command
	 */
	@Override
	public ChangeGraphCommand copy()
	{
		// Goes through the map constructor, so all four parameters, including UpdateGoal, come
		// from this command's map instead of being set again.
		return new ChangeGraphCommand(this.getParameters());
	}

	/**
	 * Setters return self() so that calls can be chained; the getters read the same keys back.
	 */
	public ChangeGraphCommand setGraphId(int newGraphId)
	{
		this.paramHelper().setInteger(GRAPH_ID, newGraphId, null);
		return this.self();
	}

	public int getGraphId()
	{
		return this.paramHelper().getInteger(GRAPH_ID);
	}

	public ChangeGraphCommand setLastNodeId(int lastNodeId)
	{
		this.paramHelper().setInteger(LAST_NODE_ID, lastNodeId, null);
		return this.self();
	}

	public ChangeGraphCommand setNextNodeId(int nextNodeId)
	{
		this.paramHelper().setInteger(NEXT_NODE_ID, nextNodeId, null);
		return this.self();
	}

	public int getLastNodeId()
	{
		return this.paramHelper().getInteger(LAST_NODE_ID);
	}

	public int getNextNodeId()
	{
		return this.paramHelper().getInteger(NEXT_NODE_ID);
	}

	/**
	 * Creates a new {@code ChangeGraphCommand} using the parameter map of an
	 * existing one.
	 */
	protected ChangeGraphCommand(IParameterMap params)
	{
		// Sets no parameters itself; the getters expect graphid, lastnodeid and nextnodeid to be
		// present in the given map.
		super(params);
	}
}
