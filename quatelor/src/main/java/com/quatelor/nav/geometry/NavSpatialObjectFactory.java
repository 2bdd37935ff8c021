package com.quatelor.nav.geometry;

import com.quatelor.geometry.SpatialObject;

/**
 * Creates spatial objects from templates.
 */
public interface NavSpatialObjectFactory {
    
    /**
     * Creates a spatial object from the template with the given name.
     *
     * @param <T> the type of the created spatial object
     * @param modelName the template name
     * @return the created spatial object
     */
    @SuppressWarnings("unchecked")
    public <T extends SpatialObject> T createFromTemplate(String modelName);
}
