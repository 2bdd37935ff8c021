package com.quatelor.nav.fleet;

/**
 * A corrupt motion plan is a path which has passed the wiring test its result
 * nodes belong to the graph, however this path is incorrect implying that a
 * directed edge does not exist.
 */
public class CorruptPlanException extends GraphMotionExecutionException
{
	private static final long serialVersionUID = 3289831260611741156L;

	/**
	 * This is a subtype of GraphMotionExecutionException, so handlers for that type also catch
	 * corrupt plans.
	 */
	public CorruptPlanException(final String message)
	{
		super(message);
	}

	public CorruptPlanException(final String message, final Throwable cause)
	{
		super(message, cause);
	}

}
