package com.quatelor.nav.fdi.data;

import com.quatelor.nav.Pose;

/**
 * Represents a current requested pose of a robot. One's represented by a {@link Pose} and a timestamp.
 * 
 */
public final class RobotPose {

    private final Pose _robotPose;
    private final double _timestamp;

    /**
     * All values of the pose and time are set to 0.
     */
    public RobotPose() {
        _robotPose = new Pose();
        _timestamp = 0.0;
    }

    /**
     * @param robotPose
     *            calculated & fused robot pose
     * @param timestamp
     *            timestamp of the data
     */
    public RobotPose(Pose robotPose, double timestamp) {
        // Keeps the given Pose itself. Changes the caller makes later show up here.
        _robotPose = robotPose;
        _timestamp = timestamp;
    }

    /**
     * Creates a copy of the given {@link RobotPose}.
     * 
     * @param robotPose
     *            the robotPose which will be copied
     */
    public RobotPose(RobotPose robotPose) {
        // Copies the pose so the copy and the source do not share one Pose.
        this._robotPose = new Pose(robotPose._robotPose);
        this._timestamp = robotPose._timestamp;
    }

    /**
     * Returns the internal Pose, not a copy.
     */
    public Pose getPose() {
        return _robotPose;
    }

    public double getTimestamp() {
        return _timestamp;
    }

    @Override
    public String toString() {
        return "Robot Pose: x = (" + _robotPose.getX() + ", " + _robotPose.getY() + ", " + _robotPose.getTheta() + ")";
    }
}
