package com.quatelor.command;

/**
 * The outcome of a command execution.
 */
public interface IExecutionResult {

	/**
	 * @return true if the command completed successfully
	 */
	boolean isCompleted();

	/**
	 * @return the error of the execution, or null
	 */
	CommandExecutionException getError();
}
