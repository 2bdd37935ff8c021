package com.quatelor.nav.fdi.data;

import com.quatelor.nav.Pose;

/**
 * Represents the current odometry of a robot. One's represented by a {@link Pose} and a timestamp.
 * 
 */
public final class Odometry {

    private final Pose _pose;
    private final Pose _velocity;
    private final double _timestamp;

    /**
     * All values of the pose and velocity and time are set to 0.
     */
    public Odometry() {
        this._pose = new Pose();
        this._velocity = new Pose();
        this._timestamp = 0.0;
    }

    /**
     * @param pose
     *            currently calculated pose of the robot
     * @param velocity
     *            currently velocity of the robot
     * @param timestamp
     *            timestamp of the data
     */
    public Odometry(Pose pose, Pose velocity, double timestamp) {
        // Keeps the given Pose objects themselves. Changes the caller makes later show up in this
        // object.
        this._pose = pose;
        this._velocity = velocity;
        this._timestamp = timestamp;
    }

    /**
     * Creates a copy of the given {@link Odometry}.
     * 
     * @param odoToCopy
     *            the odometry which will be copied
     */
    public Odometry(Odometry odoToCopy) {
        // Copies both poses so the new object shares no mutable state with the source.
        this._pose = new Pose(odoToCopy._pose);
        this._velocity = new Pose(odoToCopy._velocity);
        this._timestamp = odoToCopy._timestamp;
    }

    /**
     * Returns the internal Pose objects, not copies. This also applies to getVelocity().
     */
    public Pose getPose() {
        return _pose;
    }

    public Pose getVelocity() {
        return _velocity;
    }

    public double getTimestamp() {
        return _timestamp;
    }

    @Override
    public String toString() {
        return "Odometry: x = (" + _pose.getX() + ", " + _pose.getY() + ", " + _pose.getTheta() + ") v = ("
                + _velocity.getX() + ", " + _velocity.getY() + ", " + _velocity.getTheta() + ")";
    }
}
