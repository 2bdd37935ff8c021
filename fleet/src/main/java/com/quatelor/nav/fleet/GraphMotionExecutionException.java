package com.quatelor.nav.fleet;

import com.quatelor.command.CommandExecutionException;

/**
 * The {@link GraphMotion fleet command} execution related {@link FleetManager}
 * {@link com.quatelor.command.CommandExecutionException exception}.
 */
public class GraphMotionExecutionException extends CommandExecutionException
{
	private static final long serialVersionUID = 1848738212775099658L;
	
	
	/**
	 * Base type of NoPlanFoundException and CorruptPlanException, and the declared type of
	 * GraphMotionResult.getError.
	 */
	public GraphMotionExecutionException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public GraphMotionExecutionException(String message)
	{
		super(message);
	}
}
