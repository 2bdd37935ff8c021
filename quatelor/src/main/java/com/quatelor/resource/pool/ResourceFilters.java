package com.quatelor.resource.pool;

import com.quatelor.resource.IResource;

/**
 * Utility class for ResourceFilter objects to filter (select) resources from
 * resource pool.
 * 
 */
public final class ResourceFilters
{
    private ResourceFilters()
    {
        // cannot instantiate
    }

    /**
     * Returns a filter object, which accepts all IResource objects and
     * matches any resource.
     * 
     * @return filter accepting all IResource objects
     */
    public static ResourceFilter any()
    {
        // Each call returns the same stateless instance; being stateless, one instance can be
        // shared by all callers.
        return ACCEPT_ALL;
    }

    /**
     * Returns a filter object, which rejects all IResource objects and does not
     * match any resource.
     * 
     * @return filter rejecting all IResource objects
     */
    public static ResourceFilter none()
    {
        return ACCEPT_NONE;
    }

    /**
     * Both constants are set during class initialization, before any() or none() can run, so
     * declaring them after the methods is fine.
     */
    private static final ResourceFilter ACCEPT_ALL = new ResourceFilter()
    {
        @Override
        public boolean accept(IResource resource)
        {
            return true;
        }
    };

    private static final ResourceFilter ACCEPT_NONE = new ResourceFilter()
    {
        @Override
        public boolean accept(IResource resource)
        {
            return false;
        }
    };

}
