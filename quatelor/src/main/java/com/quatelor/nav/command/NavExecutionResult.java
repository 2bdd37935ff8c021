package com.quatelor.nav.command;

import com.quatelor.command.IExecutionResult;

/**
 * Interface defining properties which are filled during execution of a
 * navigation command or request
 */
public interface NavExecutionResult extends IExecutionResult {
	/**
	 * Get the timeout state of the command.
	 *
	 * @return true if a timeout occurred during execution of the command
	 */
	public boolean hasTimedOut();

	/**
	 * Whether an error occurred during execution of the command.
	 *
	 * @return true if the command ended with an error
	 */
	public boolean hasError();
}
