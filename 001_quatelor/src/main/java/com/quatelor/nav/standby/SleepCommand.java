package com.quatelor.nav.standby;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.AbstractCommand;

public class SleepCommand extends AbstractCommand<SleepCommand, SleepCommandContainer>
		implements
			ICommand<SleepCommand, SleepCommandContainer> {

	public SleepCommand() {
		super(SleepCommand.class);
	}

	@Override
	public SleepCommand copy() {
		return new SleepCommand();
	}

}
