package com.quatelor.nav.fdi.data;

import com.quatelor.nav.Pose;

/**
 * Represents a current requested velocity of a robot. One's represented by a {@link Pose} and a timestamp.
 * 
 */
public final class CommandedVelocity {

    private final Pose _cmdVelocity;
    private final double _timestamp;

    /**
     * All values of the velocity and time are set to 0.
     */
    public CommandedVelocity() {
        this._cmdVelocity = new Pose();
        this._timestamp = 0.0;
    }

    /**
     * @param cmdVelocity
     *            currently requested velocity of the robot
     * @param timestamp
     *            timestamp of the data
     */
    public CommandedVelocity(Pose cmdVelocity, double timestamp) {
        // Keeps the given Pose itself, so later changes to it by the caller show up here. Use the
        // copy constructor to get an independent object.
        this._cmdVelocity = cmdVelocity;
        this._timestamp = timestamp;
    }

    /**
     * Creates a copy of the given {@link CommandedVelocity}.
     * 
     * @param cmdVeloToCopy
     *            the commanded velocity which will be copied
     */
    public CommandedVelocity(CommandedVelocity cmdVeloToCopy) {
        // Copies the pose so the copy and the source never share one mutable Pose.
        this._cmdVelocity = new Pose(cmdVeloToCopy._cmdVelocity);
        this._timestamp = cmdVeloToCopy._timestamp;
    }

    /**
     * Returns the internal Pose, not a copy.
     */
    public Pose getVelocity() {
        return _cmdVelocity;
    }

    public double getTimestamp() {
        return _timestamp;
    }

    @Override
    public String toString() {
        return "Commanded Velocity: x = (" + _cmdVelocity.getX() + ", " + _cmdVelocity.getY() + ", "
                + _cmdVelocity.getTheta() + ")";
    }
}
