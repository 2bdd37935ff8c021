package com.quatelor.nav.robot;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.AbstractCommand;
import com.quatelor.nav.command.BasicCommandContainer;
import com.quatelor.parameters.IParameterMap;

/**
 * Keeps the target server address and port as named entries in the command's parameter map rather
 * than in fields of its own.
 */
public final class SwitchServerCommand extends AbstractCommand<SwitchServerCommand, BasicCommandContainer<SwitchServerCommand>> implements
		ICommand<SwitchServerCommand, BasicCommandContainer<SwitchServerCommand>>
{
	/**
	 * These keys name the stored parameters; renaming them means maps filled under the old names
	 * are no longer found by the getters.
	 */
	private static final String CHANGESERVER_ADDRESS = "ServerAddress";
	private static final String CHANGESERVER_PORT = "ServerPort";

	/**
	 * Initializes an <code>SwitchServerCommand</code> with the specified server
	 * address and server port
	 * 
	 * @param serverAddress
	 *            CRC to switch to
	 * @param serverPort
	 *            to use when we connect
	 */
	public SwitchServerCommand(String serverAddress, int serverPort)
	{
		super(SwitchServerCommand.class);

		paramHelper().setString(CHANGESERVER_ADDRESS, serverAddress, null);
		paramHelper().setInteger(CHANGESERVER_PORT, serverPort, null);

	}

	/**
	 * Builds the command from an existing parameter map and is used by copy().
	 */
	protected SwitchServerCommand(IParameterMap params)
	{
		super(params);
	}

	/**
	 * Sets the CRC address to switch to.
	 * 
	 * @param serverAddress
	 *            the non null CRC address to switch to.
	 * @return this command to allow fluent command API.
	 */
	public SwitchServerCommand setServerAddress(String serverAddress)
	{
		paramHelper().setString(CHANGESERVER_ADDRESS, serverAddress, null);
		return self();
	}

	/**
	 * Sets the port to use when we connect.
	 * 
	 * @param serverPort
	 *            the port to use
	 * @return this command to allow fluent command API.
	 */
	public SwitchServerCommand setServerPort(int serverPort)
	{
		paramHelper().setInteger(CHANGESERVER_PORT, serverPort, null);
		return self();
	}

	/**
	 * Returns the server address to switch to
	 * 
	 * @return address of the server to switch to
	 */
	public String getServerAddress()
	{
		return paramHelper().getString(CHANGESERVER_ADDRESS);
	}

	/**
	 * Returns port to use when we connect.
	 * 
	 * @return port of the server to switch to
	 */
	public int getServerPort()
	{
		return paramHelper().getInteger(CHANGESERVER_PORT);
	}

	@Override
	public SwitchServerCommand copy()
	{
		// The copy is built from this command's parameters, so it carries the same address and
		// port.
		return new SwitchServerCommand(getParameters());
	}
}
