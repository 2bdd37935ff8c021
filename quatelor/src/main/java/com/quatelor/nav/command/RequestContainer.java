package com.quatelor.nav.command;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The basic RequestContainer and minimal interface to interact with requests.
 */
public interface RequestContainer {

	/**
	 * Requests to cancel execution of the request. Note that this doesn't
	 * necessarily mean that the request will be cancelled.
	 */
	public void cancel();

	/**
	 * The request has been cancelled.
	 * @return {@code true} if the request has been cancelled, {@code false} otherwise
	 */
	public boolean isCancelled();

	/**
	 * The request has finished either successfully, because of an error, or it was cancelled.
	 * @return true if the request has finished, false otherwise
	 */
	public boolean isFinished();

	/**
	 * Whether the request is currently in valid state.
	 * @return true, if the request is valid, false otherwise
	 */
	public boolean isValid();

	/**
	 * Check whether an error occurred during execution of the request.
	 *
	 * @return
	 *         true if an error occurred during execution.
	 *         Otherwise false.
	 */
	public boolean hasError();

	/**
	 * Get the error that occurred during execution. If there has been
	 * no error, returns null.
	 *
	 * @return
	 *         null or the error that occurred.
	 */
	public Throwable getError();

	/**
	 * Block until this request has finished
	 */
	public void awaitFinished();

	/**
	 * Block until this request has finished or a timeout occurs.
	 *
	 * @param timeout
	 *            of waiting time
	 * @param unit
	 *            of timeout
	 * @throws TimeoutException
	 *             if the request has not completed in the given timeout
	 */
	public void awaitFinished(final long timeout, final TimeUnit unit) throws TimeoutException;

	/**
	 * Blocks until this request has received the next state update.
	 */
	public void awaitUpdate();

	/**
	 * Blocks until this request has received the next state update or a timeout occurs.
	 * @param timeout
	 *            of waiting time
	 * @param unit
	 *            of timeout
	 * @throws TimeoutException
	 *             if the request has not updated in the given timeout
	 */
	public void awaitUpdate(final long timeout, final TimeUnit unit) throws TimeoutException;
}
