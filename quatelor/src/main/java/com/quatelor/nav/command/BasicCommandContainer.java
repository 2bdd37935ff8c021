/*
 * Container fixed to NavExecutionResult results, for commands that name this container kind.
 */
package com.quatelor.nav.command;

import com.quatelor.command.ICommand;

public interface BasicCommandContainer<T extends ICommand<T, ? extends BasicCommandContainer<T>>>
		extends CommandContainer<T, NavExecutionResult> {

}
