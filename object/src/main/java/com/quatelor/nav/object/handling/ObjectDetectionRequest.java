package com.quatelor.nav.object.handling;

import com.quatelor.nav.command.Request;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.nav.object.filter.SearchSpace;

/**
 * A {@link ObjectDetectionRequest} can be used to detect an object type within the current point cloud. The result will
 * be a list of type {@link ObjectDetection}.
 */
public final class ObjectDetectionRequest implements
// The request has to know about the type of the container it is tied to
                Request<ObjectDetectionContainer>
{
    /**
     * The type of the object to detect.
     */
    private DetectionModel _objectType;

    /**
     * The search space. By default it contains no restrictions.
     */
    private SearchSpace _searchSpace;

    /**
     * Constructor of the object detection request
     * 
     * @param objectType see {@link #setDetectionModel(DetectionModel)}
     */
    public ObjectDetectionRequest(DetectionModel objectType)
    {
        _objectType = objectType;
        // Starts with an empty search space, so a fresh request has no restrictions and
        // getSearchSpace never returns null.
        _searchSpace = new SearchSpace();
    }

    /**
     * @return the type of the object to detect
     */
    public DetectionModel getDetectionModel()
    {
        return _objectType;
    }

    /**
     * Set the type of the object to detect.
     * 
     * @param detectionModel see {@link DetectionModel}
     */
    public void setDetectionModel(DetectionModel detectionModel)
    {
        _objectType = detectionModel;
    }

    /**
     * @return The {@link SearchSpace} of the detection.
     */
    public SearchSpace getSearchSpace()
    {
        return _searchSpace;
    }

    /**
     * The search space can be specified with a rectangle, angles and distance to the closest contour as an option to
     * restrict the detection to a given area within the map.
     * 
     * @param searchSpace to limit the detection to
     * @return the request instance
     */
    public ObjectDetectionRequest setSearchSpace(SearchSpace searchSpace)
    {
        if (searchSpace == null)
            throw new IllegalArgumentException("The search space cannot be null");

        // Stores the caller's instance itself, so later changes to that search space also affect
        // this request.
        _searchSpace = searchSpace;
        return this;
    }
}
