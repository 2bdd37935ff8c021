package com.quatelor.resource.pool;

import com.quatelor.resource.IResource;

import java.util.Collection;

/**
 * Common interface of pool of facades of one declared type. 
 * <p />
 *
 * Typed facade pool ensures that facade objects available through this pool are all of the same type, or of its subtypes.
 * For typed facade pool type of the returned facade is typed with type variable T.
 * 
 * @param <T> type of facades contained in the pool
 */
public interface TypedFacadePool<T>
{
    /**
     * Returns the number of facade objects in this pool.
     * 
     * @return the number of facade objects in this pool
     */
    int size();

    /**
     * Retrieves any facade object from this pool.
     * 
     * @return any facade from the pool
     */
    T getAny();

    /**
     * Retrieves any facade object from this pool, that matches specified facade
     * filter.
     * 
     * @param filter
     *            the facade filter to select possible facade objects returned
     * @return any facade object matching specified facade filter
     */
    T getAny(FacadeFilter<? super T> filter);

    /**
     * Retrieves all facade objects from this pool.
     * 
     * @return all facades in this pool
     */
    Collection<T> getAll();

    /**
     * Retrieves all facade objects from this pool, that match specified facade
     * filter.
     * 
     * @param filter
     *            filter to exclude non-matching objects from the returned
     *            collection
     * @return all facade objects in this pool matching specified facade filter
     * 
     * @see FacadeFilter
     */
    Collection<T> getAll(FacadeFilter<? super T> filter);

    /**
     * Retrieves facade object of represented with certain resource.
     * 
     * @param resource
     *            resource object that may be represented by facade
     * @return facade object representing the provided resource.
     */
    T getFacade(IResource resource);

    /**
     * Registers listener for changes in facade objects of declared type.
     * 
     * @param listener
     *            facade listener to be registered
     */
    void addListener(FacadeListener<? super T> listener);

    /**
     * Removes facade listener previously added using
     * {@link #addListener(FacadeListener)}.
     * 
     * @param listener
     *            facade listener to be unregistered
     */
    void removeListener(FacadeListener<? super T> listener);
}
