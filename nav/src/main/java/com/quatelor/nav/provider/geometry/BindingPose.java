package com.quatelor.nav.provider.geometry;

import com.quatelor.nav.Pose;
import com.quatelor.nav.Position;

/**
 * Immutable after construction: an id, a navigation pose and an odometry center offset, all given
 * to the constructor.
 */
public final class BindingPose 
{
    private int _bindingPoseId;
    private Pose _bindingPose; //!< the navigation pose in the binding pose (map origin) of the object
    private Position _odoCenterOffset; //!< the offset (in binding pose) of the center of the odometrie of the taken robot while reference operation.
    
    public BindingPose(int bindingPoseId, double x, double y, double theta, double odoX, double odoY)
    {
        _bindingPoseId = bindingPoseId;
        
        _bindingPose = new Pose(x, y, theta);
        _odoCenterOffset = new Position(odoX, odoY); 
    }

    /**
     * Returns the id passed to the constructor as bindingPoseId.
     */
    public int getBindingPointId() {
        return _bindingPoseId;
    }

    public Pose getNavigationPose() {
        return _bindingPose;
    }
    
    public Position getOdoCenterOffset() {
        return _odoCenterOffset;
    }
}
