/*
 * Command execution exception that can also carry a numeric error code and a description of its
 * cause, next to the usual message.
 */
package com.quatelor.nav.command;

import com.quatelor.command.CommandExecutionException;

/**
 * Exception that may be thrown by command execution in case of additional error
 * code and error message.
 *
 */
public class CommandWithErrorCodeExecutionException extends CommandExecutionException {

	private static final long serialVersionUID = -1968015997852814105L;

	private final String _errorMessage;
	private final int _errorCode;

	public CommandWithErrorCodeExecutionException(String exceptionMessage) {
		super(exceptionMessage);
		// Constructors given no code leave the description empty and the code 0.
		_errorMessage = "";
		_errorCode = 0;
	}

	public CommandWithErrorCodeExecutionException(String exceptionMessage, Throwable cause) {
		super(exceptionMessage, cause);
		_errorMessage = "";
		_errorCode = 0;
	}

	public CommandWithErrorCodeExecutionException(String exceptionMessage, String errorCodeMessage, int errorCode) {
		// The code and description are also folded into the message: "Move failed", "blocked" and
		// 5 give "Move failed (cause description: blocked, error code: 5)".
		super(exceptionMessage + " (cause description: " + errorCodeMessage + ", error code: " + errorCode + ")");
		_errorCode = errorCode;
		_errorMessage = errorCodeMessage;
	}

	public int getErrorCode() {
		return _errorCode;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}
}
