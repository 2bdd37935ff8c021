package com.quatelor.resource.pool;

/**
 * Listener on facade objects in FacadePool.
 * 
 * 
 * @param <T>
 *            type of listened facade objects
 * 
 * @see FacadePool#addFacadeListener(Class, FacadeListener)
 * @see FacadePool#removeFacadeListener(FacadeListener)
 */
public interface FacadeListener<T>
{
    /**
     * Called whenever a new facade object of type <code>T</code> is added to
     * the pool.
     * 
     * @param facade
     *            facade added to the pool
     */
    void facadeAdded(T facade);

    /**
     * Called whenever a facade object of type <code>T</code> is removed from
     * the pool.<br/>
     * <b>NOTE:</b> the removed facade object may continue working, when it
     * exposes implicitly instantiated resources.
     * 
     * @param facade
     *            facade removed from the pool
     */
    void facadeRemoved(T facade);
}
