package com.quatelor.resource.pool;

import com.quatelor.resource.IResource;

/**
 * Listener on resource objects in ResourcePool.
 * 
 * @see ResourcePool#addResourceListener(ResourceListener)
 * @see ResourcePool#removeResourceListener(ResourceListener)
 */
public interface ResourceListener
{
    /**
     * Called whenever a new IResource object is added to the pool.
     * 
     * @param resource
     *            IResource added to the pool
     */
    void resourceAdded(IResource resource);

    /**
     * Called whenever a IResource object is removed from the pool.<br/>
     * <b>NOTE:</b> the removed IResource object may continue working, when it
     * exposes implicitly instantiated resources
     * 
     * @param resource
     *            IResource removed from the pool
     */
    void resourceRemoved(IResource resource);
}
