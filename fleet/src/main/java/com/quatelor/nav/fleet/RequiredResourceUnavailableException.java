package com.quatelor.nav.fleet;

import com.quatelor.nav.fleet.filter.DispatcherFilter;

/**
 * This exception is thrown when a resource could not be claimed.
 * 
 */
public class RequiredResourceUnavailableException extends GraphMotionExecutionException
{
    private static final long serialVersionUID = -4027257667506994646L;
    private final DispatcherFilter _filter;

    /**
     * The filter is kept only for the deprecated getter; callers should read the message passed to
     * super.
     */
    public RequiredResourceUnavailableException(String message, DispatcherFilter filter)
    {
        super(message);
        _filter = filter;
    }

    /**
     * Deprecated, i.e. do not use. Use getMessage() instead if necessary.
     * 
     * @return the filter given on construction
     */
    @Deprecated
    public DispatcherFilter getFilter()
    {
        return _filter;
    }
}
