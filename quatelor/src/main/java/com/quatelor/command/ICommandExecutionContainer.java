package com.quatelor.command;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One execution of a command.
 *
 * @param <C>
 *            the command type
 * @param <R>
 *            the result type
 * @param <S>
 *            the state type
 */
public interface ICommandExecutionContainer<C extends ICommand<C, ?>, R extends IExecutionResult, S extends IExecutionState<S>> {

	/**
	 * Cancels the execution.
	 */
	void cancel();

	/**
	 * Blocks until the execution is finished.
	 */
	void awaitFinished();

	/**
	 * Blocks until the execution is finished.
	 *
	 * @throws TimeoutException
	 *             if it did not finish in time
	 */
	void awaitFinished(long timeout, TimeUnit unit) throws TimeoutException;

	/**
	 * Blocks until the final result exists.
	 *
	 * @return the final result
	 */
	R awaitFinalized();

	/**
	 * Blocks until the final result exists.
	 *
	 * @return the final result
	 * @throws TimeoutException
	 *             if it did not exist in time
	 */
	R awaitFinalized(long timeout, TimeUnit unit) throws TimeoutException;
}
