package com.quatelor.nav.robot;

import com.quatelor.nav.lang.Messages;

/**
 * Commandable state of a mobile robot reflects whether commands can be executed on the robot or not.
 */
public enum CommandableState
{

	/**
	 * Commands can be executed on this robot.
	 */
	COMMANDABLE("CommandableState.commandable"),

	/**
	 * Commands cannot be temporarily executed on this robot.
	 */
	TEMPORARILY_NOT_COMMANDABLE("CommandableState.temorarlyNotCommandable"),

	/**
	 * Commands cannot be executed on this robot.
	 */
	NOT_COMMANDABLE("CommandableState.NotCommandable");

	private final String _displayName;

	private CommandableState(final String displayName)
	{
		// The display name is resolved once, when the enum is loaded. A key with no bundle entry
		// shows as the key itself.
		_displayName = Messages.getString(displayName);
	}

	/**
	 * Returns the text which represents this type.
	 * 
	 * @return String representing the CommandableState as display name.
	 */
	public String getDisplayName()
	{
		return _displayName;
	}

}
