/*
 * Wake-up action whose "noTimeout" boolean parameter records whether a timeout applies. The
 * constructor, setTimeout and withoutTimeout each set that flag, so it stays in step with the
 * timeout value.
 */
package com.quatelor.nav.standby;

import com.quatelor.nav.command.Action;
import com.quatelor.nav.command.CommandConstants;
import com.quatelor.parameters.IParameterMap;

public class WakeUpCommand extends Action<WakeUpCommand, WakeUpCommandContainer> {

	public WakeUpCommand() {
		super(WakeUpCommand.class);

		// A new command starts with noTimeout false, so a timeout applies by default.
		setNoTimeout(false);
	}

	private WakeUpCommand(IParameterMap parameters) {
		super(parameters);
	}

	@Override
	public WakeUpCommand copy() {
		return new WakeUpCommand(getParameters());
	}

	/**
	 * Removes the timeout parameter from the command.
	 *
	 * @return this command
	 */
	public WakeUpCommand withoutTimeout() {
		setNoTimeout(true);
		// Also drops any timeout already set, so noTimeout true and a stored timeout never sit
		// together in the parameters.
		if (getParameters().contains(CommandConstants.TIMEOUT)) {
			getParameters().remove(CommandConstants.TIMEOUT);
		}
		return this;
	}

	@Override
	public WakeUpCommand setTimeout(int timeout) {
		super.setTimeout(timeout);
		// Setting a timeout clears the flag again after withoutTimeout.
		setNoTimeout(false);
		return this;
	}

	private void setNoTimeout(boolean value) {
		paramHelper().setBoolean("noTimeout", value, null);
	}
}
