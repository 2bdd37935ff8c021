package com.quatelor.nav.task.remote;

/**
 * 
 * Exception related to task invocation and execution on remote ControlTower.
 * 
 */
public class RemoteTaskException extends Exception {
	
	private static final long serialVersionUID = -8581773352328024866L;

	/**
	 * @param msg
	 *            exception message
	 */
	public RemoteTaskException(String msg) {
		super(msg);
	}
	
	/**
	 * @param cause
	 *            for new message.
	 */
	public RemoteTaskException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * @param msg
	 *            exception message
	 * @param cause
	 *            for new message.
	 */
	public RemoteTaskException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
