/*
 * An immutable pair of a replan success flag and an exception, set once in the constructor and
 * returned unchanged by the two getters.
 */
package com.quatelor.nav.fleet;

public class ReplanResult
{
    private final boolean _successful;
    private final Exception _exception;

    public ReplanResult(boolean successful, Exception exception)
    {
        _successful = successful;
        _exception = exception;
    }

    public boolean isSuccessful()
    {
        return _successful;
    }

    public Exception getException()
    {
        return _exception;
    }
}
