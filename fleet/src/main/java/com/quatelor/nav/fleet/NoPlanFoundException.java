package com.quatelor.nav.fleet;

/**
 * A no plan found exception is thrown when a path planning of a {@code motion
 * command} failed due to some cause. This means while executing the path finder
 * function the path has not found a solution for the first time.
 */
public class NoPlanFoundException extends GraphMotionExecutionException
{
	private static final long serialVersionUID = -791454481061640088L;

	/**
	 * Subtype of GraphMotionExecutionException; the cause is passed unchanged to the superclass.
	 */
	public NoPlanFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public NoPlanFoundException(String message)
	{
		super(message);
	}
}
