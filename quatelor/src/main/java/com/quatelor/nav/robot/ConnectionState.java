package com.quatelor.nav.robot;

import com.quatelor.nav.lang.Messages;

/**
 * Connection state of a mobile robot.
 */
public enum ConnectionState
{

	/**
	 * The mobile robot is connected. The connection is healthy.
	 */
	CONNECTED("ConnectionState.connected"),

	/**
	 * The mobile robot is connected but responding only sporadically.
	 */
	UNRELIABLE("ConnectionState.unreliable"),

	/**
	 * The mobile robot is disconnected.
	 */
	DISCONNECTED("ConnectionState.disconnected"),

	/**
	 * The mobile robot is disposed.
	 */
	DISPOSED("ConnectionState.disposed");

	private final String _displayName;

	private ConnectionState(final String displayName)
	{
		// The display name is resolved once, when the enum is loaded. A key with no bundle entry
		// shows as the key itself.
		_displayName = Messages.getString(displayName);
	}

	/**
	 * Returns the text which represents this type.
	 * 
	 * @return String representing the ConnectionState as display name.
	 */
	public String getDisplayName()
	{
		return _displayName;
	}

}
