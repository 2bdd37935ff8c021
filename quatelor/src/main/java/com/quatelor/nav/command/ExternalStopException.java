/*
 * CommandExecutionException subtype that callers can catch apart from other execution failures;
 * its constructors pass message and cause straight to the superclass.
 */
package com.quatelor.nav.command;

import com.quatelor.command.CommandExecutionException;

public class ExternalStopException extends CommandExecutionException {

	private static final long serialVersionUID = -1236998938624358835L;

	public ExternalStopException() {
	}

	public ExternalStopException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ExternalStopException(final String message) {
		super(message);
	}

}
