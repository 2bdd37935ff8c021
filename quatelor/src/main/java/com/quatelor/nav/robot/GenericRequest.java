package com.quatelor.nav.robot;

/**
 * Generic Request.
 * 
 * @see GenericRequestContainer
 */
public class GenericRequest extends GenericRequestTyped<GenericRequestContainer>
{

    /**
     * Creates a new generic Request.
     * 
     * @param id
     *            - the id of this request
     */
    public GenericRequest(String id)
    {
        // This fixes the container type to GenericRequestContainer, so callers need no type
        // argument.
        super(id);
    }

}
