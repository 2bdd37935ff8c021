package com.quatelor.resource.pool;

import com.quatelor.resource.IResource;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * Common interface of facade pools.
 * <p />
 * Facade pool is an untyped pool of all facade objects available in systems pool. Therefore facade pool
 * can be used to retrieve any or all available facades in system pool.  
 */
public interface FacadePool
{
    /**
     * Returns the number of facade objects in this pool.
     * 
     * @return the number of facade objects in this pool
     */
    int size();

    /**
     * Returns a facade pool of facade objects of types that are specifically
     * requested. Allows to work with a reduced pool, containing only selected
     * type of facade objects: e.g. call
     * {@link TypedFacadePool#getAny()} or
     * {@link TypedFacadePool#getAll(FacadeFilter)} to take declared object(s)
     * from the pool.
     * 
     * @param <T>
     *            type of facade object requested
     * @param facadeClass
     *            type of facade object requested
     * @return pool of requested facade object types
     */
    <T> TypedFacadePool<T> facade(Class<T> facadeClass);

    /**
     * Retrieves any facade object of the specified type.
     * 
     * @param <T>
     *            type of facade object requested
     * @param facadeClass
     *            class of facade object requested
     * @return any facade object of provided type
     */
    <T> T getAny(Class<T> facadeClass);

    /**
     * Retrieves any facade object of the specified type, matching specified
     * facade filter.
     * 
     * @param <T>
     *            type of facade object requested
     * @param facadeClass
     *            class of facade object requested
     * @param filter
     *            filter to determine matching objects
     * @return any facade object of provided type matching the facade filter
     */
    <T> T getAny(Class<T> facadeClass, FacadeFilter<? super T> filter);

    /**
     * Retrieves any facade object of the specified type, matching specified FacadeFilter and
     * blocking until an object becomes available, if necessary specified time out expires.
     * <p>
     * If no matching object is available at call time, this method will block
     * until an object becomes available, or the time out expires. If wait is
     * attempted for an uninterruptable time out (e.g. controlled by attached
     * hardware), an exception may be thrown, leaving the control flow
     * indeterminate.
     * </p>
     * <p>
     * The facade objects have predetermined order in which they are returned
     * from this method, according to internal (unspecified) priority.
     * </p>
     * 
     * @param <T>
     *            type of facade object requested
     * @param facadeClass
     *            class of facade object requested
     * @param filter
     *            filter to determine matching objects
     * @param timeout
     *            time out value to wait
     * @param timeoutUnit
     *            time out units
     * @return any facade object of provided type matching the filter
     * @throws InterruptedException
     *             on interruption of wait
     */
    <T> T getAny(Class<T> facadeClass, FacadeFilter<? super T> filter, long timeout, TimeUnit timeoutUnit) throws InterruptedException;

    /**
     * Retrieves all facade objects of the specified type.
     * 
     * @param <T>
     *            type of facade type requested
     * @param facadeClass
     *            class of facade type requested
     * @return all facade objects of provided type
     */
    <T> Collection<T> getAll(Class<T> facadeClass);

    /**
     * Retrieves all facade objects of specified type matching specified FacadeFilter.
     * 
     * @param <T>
     *            type of facade type requested
     * @param facadeClass
     *            class of facade type requested
     * @param filter
     *            filter to exclude non-matching objects
     * @return all facade objects of provided type matching the filter
     */
    <T> Collection<T> getAll(Class<T> facadeClass, FacadeFilter<? super T> filter);

    /**
     * Retrieves facade object of represented with certain resource. 
     * 
     * @param <T> type of the facade of requested resource.
     * @param facadeClass class defining type of the facade
     * @param resource resource object that may be represented by facade
     * @return facade object representing the provided resource, if one is already registered, or <code>null</code>, otherwise.
     */
    <T> T getFacade(Class<T> facadeClass, IResource resource);

    /**
     * Registers listener for changes in facade objects of declarated type.
     * 
     * @param <T>
     *            facade type listened
     * @param facadeClass
     *            facade type listened
     * @param listener
     *            facade listener to be registered
     */
    <T> void addFacadeListener(Class<T> facadeClass, FacadeListener<? super T> listener);

    /**
     * Unregisters listener for changes in facade objects.
     * 
     * @param listener
     *            the listener to be unregistered
     */
    void removeFacadeListener(FacadeListener<?> listener);
}
