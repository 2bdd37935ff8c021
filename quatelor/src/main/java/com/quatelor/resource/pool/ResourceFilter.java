package com.quatelor.resource.pool;

import com.quatelor.resource.IResource;

/**
 * Filter for IResource object selection.
 * 
 * @see ResourcePool#getAll(ResourceFilter)
 * @see ResourcePool#getAny(ResourceFilter)
 */
public interface ResourceFilter
{
    /**
     * Returns <code>true</code>, when specified IResource object should be accepted
     * according to filter criteria, and <code>false</code> otherwise.
     * 
     * @param resource
     *            IResource object to be tested
     * @return <code>true</code>, when specified IResource object has to be accepted
     *         according to filter criteria, and <code>false</code> otherwise.
     */
    boolean accept(IResource resource);
}
