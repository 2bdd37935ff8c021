package com.quatelor.nav.fleet;

/**
 * This exception signals that a planned path could not be replanned.
 */
public class ReplanException extends GraphMotionExecutionException
{
    private static final long serialVersionUID = -1259077517706258833L;

    /**
     * Extends GraphMotionExecutionException, so handlers for that type also catch failed replans.
     */
    public ReplanException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public ReplanException(String message)
    {
        super(message);
    }
}
