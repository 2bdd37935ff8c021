/*
 * Unchecked exception for failed requests, built from a message or from a message with its cause.
 */
package com.quatelor.nav.command;

public class RequestExecutionException extends RuntimeException {

	private static final long serialVersionUID = -5925138604958803671L;

	public RequestExecutionException(final String msg) {
		super(msg);
	}

	public RequestExecutionException(final String msg, final Throwable cause) {
		super(msg, cause);
	}
}
