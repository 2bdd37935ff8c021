/*
 * Defines a command with no parameters of its own; the public constructor starts from its class,
 * and copy builds a new command from the current parameter map.
 */
package com.quatelor.nav.standby;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.AbstractCommand;
import com.quatelor.parameters.IParameterMap;

public class SleepCommand extends AbstractCommand<SleepCommand, SleepCommandContainer>
		implements
			ICommand<SleepCommand, SleepCommandContainer> {

	public SleepCommand() {
		super(SleepCommand.class);
	}

	/**
	 * Reached only through copy.
	 */
	private SleepCommand(IParameterMap parameters) {
		super(parameters);
	}

	@Override
	public SleepCommand copy() {
		return new SleepCommand(getParameters());
	}

}
