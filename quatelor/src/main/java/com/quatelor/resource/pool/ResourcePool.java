package com.quatelor.resource.pool;

import com.quatelor.resource.IResource;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * Common interface of resource pools.
 * <p />
 * Resource pool is the pool of implicitly instantiated resources. These
 * resources may be associated with other resources.
 */
public interface ResourcePool
{
    /**
     * Returns the number of resources in this pool.
     * 
     * @return the number of resources in this pool
     */
    int size();

    /**
     * Returns <code>true</code>, if this pool does neither contain resource
     * objects, nor facade objects, and <code>false</code> otherwise.
     * 
     * @return <code>true</code>, if this pool does neither contain resource
     *         objects, nor facade objects, and <code>false</code> otherwise
     */
    boolean isEmpty();

    /**
     * Retrieves all resource objects from this pool.
     * 
     * @return all resources in this pool
     */
    Collection<IResource> getAll();

    /**
     * Retrieves all resource objects from this pool, that match specified
     * resource filter.
     * 
     * @param filter
     *            filter to exclude non-matching objects from the returned
     *            collection
     * @return all resources in this pool matching specified resource filter
     * 
     * @see ResourceFilter
     */
    Collection<IResource> getAll(ResourceFilter filter);

    /**
     * Retrieves any resource object from this pool, that matches specified
     * resource filter.
     * <p>
     * This method retrieves matching resource objects, without evaluating
     * their availability. Check resource availability using
     * {@link IResource#isAvailable()} before usage, to prevent
     * exceptions.
     * </p>
     * <p>
     * The resource objects have predetermined order in which they are returned
     * from this method, according to internal (unspecified) priority.
     * </p>
     * 
     * @param filter
     *            the resource filter to select possible resource objects
     *            returned
     * @return any resource matching specified resource filter
     */
    IResource getAny(ResourceFilter filter);

    /**
     * Retrieves any resource object from this pool, that matches specified
     * resource filter and blocking until an object becomes available, if
     * necessary specified time out expires.
     * <p>
     * This method retrieves matching resource objects, without evaluating their
     * availability. Available resource will be immediately returned, while
     * method is waiting for un-available resource to become available. Once
     * resource becomes available, it will be retrieved.
     * </p>
     * <p>
     * If no matching object is available at call time, this method will block
     * until an object becomes available, or the time out expires. If wait is
     * attempted for an uninterruptable time out (e.g. controlled by attached
     * hardware), an exception may be thrown, leaving the control flow
     * indeterminate.
     * </p>
     * <p>
     * The resource objects have predetermined order in which they are returned
     * from this method, according to internal (unspecified) priority.
     * </p>
     * 
     * @param filter
     *            filter to determine matching objects
     * @param timeout
     *            time out value to wait
     * @param timeoutUnit
     *            time out units
     * @return any resource object of provided type matching the filter, as soon
     *         as it becomes available
     * @throws InterruptedException
     *             on interruption of wait
     */
    IResource getAny(ResourceFilter filter, long timeout, TimeUnit timeoutUnit) throws InterruptedException;

    /**
     * Registers listener for modifications of resource objects in the pool.
     * 
     * @param listener
     *            resource listener to be registered for resource changes
     */
    void addResourceListener(ResourceListener listener);

    /**
     * Removes resource listener previously added using
     * {@link #addResourceListener(ResourceListener)}.
     * 
     * @param listener
     *            resource listener to be unregistered
     */
    void removeResourceListener(ResourceListener listener);
}
