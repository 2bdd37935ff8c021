package com.quatelor.nav.command;

/**
 * A generic listener for request state changes.
 *
 * @param <R>
 *            the request container type
 */
public interface RequestStateListener<R extends RequestContainer> {
	/**
	 * The request has been updated.
	 * @param container the container holding the request and its current state.
	 */
	void requestUpdated(final R container);

	/**
	 * The request was finished.
	 * @param container the container holding the request and its final state.
	 */
	void requestFinished(final R container);
}
