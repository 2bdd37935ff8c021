/*
 * A checked exception that reports a failed command execution, optionally with a message and an
 * underlying cause.
 */
package com.quatelor.command;

/**
 * The failure of a command execution.
 */
public class CommandExecutionException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommandExecutionException() {
		super();
	}

	public CommandExecutionException(final String message) {
		super(message);
	}

	public CommandExecutionException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
