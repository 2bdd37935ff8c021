/*
 * Fixes the generic container's state type to NavExecutionState, requires NavExecutionResult
 * results, and adds a timestamp.
 */
package com.quatelor.nav.command;

import com.quatelor.command.ICommand;
import com.quatelor.command.ICommandExecutionContainer;

public interface CommandContainer<T extends ICommand<T, ?>, R extends NavExecutionResult>
		extends ICommandExecutionContainer<T, R, NavExecutionState>{

	double getTimestamp();
}
