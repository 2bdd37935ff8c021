/*
 * Holds three subscription switches, for odometry, commanded velocity and robot pose, and each one
 * defaults to false. The setters return the message so they chain.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

/**
 * Used to change data flow for odometry data, commanded velocity and current pose
 */
public class SubscribeDataMsg extends AbstractMessage {

    /**
     * Each switch maps to one bit of the encoded flag byte: odometry is bit 0, commanded velocity
     * bit 1 and robot pose bit 2, so a default message encodes as 0.
     */
    private boolean _odometrySubscribed = false;
    private boolean _commandedVelocitySubscribed = false;
    private boolean _robotPoseSubscribed = false;

    public SubscribeDataMsg() {
        super(MsgType.SUBSCRIBE_DATA);
    }

    public boolean isOdometrySubscribed() {
        return _odometrySubscribed;
    }

    public boolean isCommandedVelocitySubscribed() {
        return _commandedVelocitySubscribed;
    }

    public boolean isRobotPoseSubscribed() {
        return _robotPoseSubscribed;
    }

    /**
     * A false value is still encoded, as a cleared bit, because the codec writes the whole flag
     * byte every time.
     */
    public SubscribeDataMsg setOdometrySubscribed(boolean odometrySubscribed) {
        _odometrySubscribed = odometrySubscribed;
        return this;
    }

    public SubscribeDataMsg setCommandedVelocitySubscribed(boolean commandedVelocitySubscribed) {
        _commandedVelocitySubscribed = commandedVelocitySubscribed;
        return this;
    }

    public SubscribeDataMsg setRobotPoseSubscribed(boolean robotPoseSubscribed) {
        _robotPoseSubscribed = robotPoseSubscribed;
        return this;
    }
}
