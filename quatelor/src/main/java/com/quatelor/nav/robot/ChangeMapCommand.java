package com.quatelor.nav.robot;

import com.quatelor.nav.command.Action;
import com.quatelor.nav.command.ActionContainer;
import com.quatelor.nav.command.CommandConstants;
import com.quatelor.nav.command.NavExecutionResult;
import com.quatelor.parameters.IParameterMap;

/**
 * Changes the internal map to the given map id.
 * 
 */
public final class ChangeMapCommand
		extends Action<ChangeMapCommand, ActionContainer<ChangeMapCommand, NavExecutionResult>>
{
	/**
	 * Creates a change map command. This command changes the internal map to the given map id.
	 * 
	 * @param mapId
	 *            the ID of the map to change to.
	 */
	public ChangeMapCommand(int mapId)
	{
		// The map id is stored in the parameter map under "ChangeMapId" right away.
		super(ChangeMapCommand.class);
		setMapId(mapId);
	}

	protected ChangeMapCommand(IParameterMap params)
	{
		super(params);
	}

	/**
	 * Sets the map id for the change map command.
	 * 
	 * @param mapId
	 *            - the new map id
	 * @return this action
	 */
	public ChangeMapCommand setMapId(int mapId)
	{
		// The setter and getMapId must use the same key.
		paramHelper().setInteger(CommandConstants.CHANGEMAP_ID, mapId, null);
		return self();
	}

	/**
	 * Gets the map id set for this command.
	 * 
	 * @return - the map id set for this command
	 */
	public int getMapId()
	{
		return paramHelper().getInteger(CommandConstants.CHANGEMAP_ID);
	}

	@Override
	public ChangeMapCommand copy()
	{
		// The parameter-map constructor sets no map id itself; the copy takes it from the map.
		return new ChangeMapCommand(getParameters());
	}
}
