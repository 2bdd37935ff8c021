package com.quatelor.nav.fdi;

import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.provider.LaserScan;

/**
 * Can be added to a connection. The callbacks are used to inform the listener about incoming data.
 * 
 */
public interface DataListener {

    /**
     * Called if new {@link CommandedVelocity} is available.
     * 
     * @param cmdVel
     *            the {@link CommandedVelocity} data
     */
    void onNewCmdVelocity(CommandedVelocity cmdVel);

    /**
     * Called if new {@link LaserScan} is available.
     * 
     * @param data
     *            the {@link LaserScan} data
     */
    void onNewLaserData(LaserScan data);

    /**
     * Called if new {@link Odometry} is available.
     * 
     * @param data
     *            the {@link Odometry} data
     */
    void onNewOdometryData(Odometry data);

    /**
     * Called if new {@link RobotPose} is available.
     * 
     * @param data
     *            {@link RobotPose} data
     */
    void onNewRobotPoseData(RobotPose data);

}
