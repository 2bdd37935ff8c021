package com.quatelor.nav.object.handling;

import com.quatelor.nav.command.RequestContainer;

import java.util.List;

/**
 * Container when executing an {@link ObjectDetectionRequest}.
 */
public interface ObjectDetectionContainer extends RequestContainer
{
    /**
     * Returns the full list of available matchings.
     * 
     * @return The list of detections
     */
    public List<ObjectDetection> getDetections();
    
    /**
     * Returns the best matching (highest matching score).
     * 
     * @return The best matching (higher matching score).
     */
    public ObjectDetection getBestDetection();
}
