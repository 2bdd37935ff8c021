package com.quatelor.nav.robot;

import com.quatelor.nav.command.RequestContainer;

/**
 * Generic Request container.
 */
public interface GenericRequestContainer extends RequestContainer
{
    /**
     * Gets the id of the response to interpret the data.
     * 
     * @return the id of the incoming response
     */
    String getId();

    /**
     * Gets the incoming response data.
     * 
     * @return the raw incoming response data
     */
    byte[] getData();
}
