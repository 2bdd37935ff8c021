package com.quatelor.resource.pool;

/**
 * Filter for Facade objects.
 * 
 * @param <T>
 *            facade type to filter
 * @see FacadePool#getAll(Class, FacadeFilter)
 * @see FacadePool#getAny(Class, FacadeFilter)
 */
public interface FacadeFilter<T>
{
    /**
     * Indicates whether the provided facade should be accepted.
     * 
     * @param facade
     *            the facade object to be validated
     * @return <code>true</code>, if the provided facade should be included in
     *         the resulting collection of objects, or <code>false</code>,
     *         otherwise.
     */
    boolean accept(T facade);
}
