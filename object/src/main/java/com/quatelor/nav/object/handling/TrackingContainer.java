package com.quatelor.nav.object.handling;

import com.quatelor.nav.Pose;

/**
 * For tracking the object, a container with this interface should be created and registered to track an object pose.
 */
public interface TrackingContainer
{
    /**
     * The new object pose which should be tracked. The pose is with respect to the world frame.
     * 
     * @return the new object pose
     */
    public Pose getObjectPose();
}
