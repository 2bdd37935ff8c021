package com.quatelor.nav.robot;

import com.quatelor.nav.command.Request;

/**
 * Generic Request.
 * 
 * @param <C>
 *            the Container of this request
 */
public class GenericRequestTyped<C extends GenericRequestContainer> implements Request<C>
{
    private String _id;

    /**
     * Creates a new generic Request.
     * 
     * @param id
     *            - the id of this request
     */
    public GenericRequestTyped(String id)
    {
        // setId is final, so calling it from the constructor cannot reach an override. The id may
        // be null.
        setId(id);
    }

    /**
     * Get the id of this request.
     * 
     * @return the id of the request
     */
    public final String getId()
    {
        return _id;
    }

    /**
     * Set the id of this request.
     * 
     * @param id
     *            - the new id of the request
     * @return the changed request object
     */
    public final GenericRequestTyped<C> setId(String id)
    {
        // This returns the request itself for chaining, typed as GenericRequestTyped rather than
        // the subclass.
        _id = id;

        return this;
    }

}
