/*
 * Container bound for Action commands; adds nothing to CommandContainer.
 */
package com.quatelor.nav.command;

import com.quatelor.command.ICommand;

public interface ActionContainer<T extends ICommand<T, ?>, R extends NavExecutionResult>
		extends CommandContainer<T, R> {

}
