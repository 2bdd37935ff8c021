package com.quatelor.nav.robot;

/**
 * Base class for mobile robot load exceptions.
 */
public class MobileRobotLoadException extends RuntimeException
{

	/**
	 * A fixed serialVersionUID keeps the serialized form stable.
	 */
	private static final long serialVersionUID = -5893599000677596801L;

	/**
	 * Constructor of this Exception class.
	 */
	public MobileRobotLoadException()
	{

	}

	/**
	 * Constructor for this Exception with a cause.
	 * 
	 * @param message
	 *            Message of this exception
	 * @param cause
	 *            Cause of the exception
	 */
	public MobileRobotLoadException(final String message, final Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * Constructor for this Exception with a message.
	 * 
	 * @param message
	 *            Message of this exception
	 */
	public MobileRobotLoadException(final String message)
	{
		super(message);
	}

}
