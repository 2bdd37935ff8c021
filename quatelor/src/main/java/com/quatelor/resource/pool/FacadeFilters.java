package com.quatelor.resource.pool;

/**
 * Utility class for FacadeFilter objects to filter (select) facades from
 * facade pool.
 * 
 */
public final class FacadeFilters
{
    /**
     * Private constructor, so the class holds only static factory methods.
     */
    private FacadeFilters()
    {
        // cannot instantiate
    }

    /**
     * Returns a facade filter object, which accepts all facade objects and
     * matches any facade.
     * 
     * @param <T> type of the facade
     * @return facade filter accepting all facade objects
     */
    public static <T> FacadeFilter<T> any()
    {
        // The unchecked cast is harmless because the shared filter never uses its argument, so one
        // instance serves every facade type.
        return (FacadeFilter<T>) ACCEPT_ALL;
    }

    /**
     * Returns a facade filter object, which rejects all facade objects and does
     * not match any facade.
     * 
     * @param <T> type of the facade
     * @return facade filter rejecting all facade objects
     */
    public static <T> FacadeFilter<T> none()
    {
        return (FacadeFilter<T>) ACCEPT_NONE;
    }

    /**
     * Raw type, so that this single instance can be cast to FacadeFilter of any T.
     */
    private static final FacadeFilter ACCEPT_ALL = new FacadeFilter<Object>()
    {
        @Override
        public boolean accept(Object facade)
        {
            return true;
        }
    };

    private static final FacadeFilter ACCEPT_NONE = new FacadeFilter<Object>()
    {
        @Override
        public boolean accept(Object facade)
        {
            return false;
        }
    };
}
