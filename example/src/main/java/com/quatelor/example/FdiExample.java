/*
 * Starts a robot object on the simulated port for one robot id, connects an FDIConnection to that
 * port on the local host, and sends one commanded velocity. It prints the robot config, then
 * odometry, pose and one laser scan, and disconnects.
 */
package com.quatelor.example;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fdi.FDIConnection;
import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.internal.protocol.msg.CommandedVelocityMsg;
import com.quatelor.nav.fdi.robot.FdiRobotStandIn;
import com.quatelor.nav.provider.LaserScan;

/**
 * Opens the encrypted FDI data link to the robot stand-in on 127.0.0.1, drives the robot on a
 * circle for a second, and prints what the robot reports.
 */
public final class FdiExample {

    private static final int ROBOT_ID = 5;

    public static void main(String[] args) throws Exception {
        // Robot and connection both take their port from getSimulatedRobotPort(ROBOT_ID), so they
        // meet on the same port.
        final FdiRobotStandIn robot = new FdiRobotStandIn(FDIConnection.getSimulatedRobotPort(ROBOT_ID));
        try {
            final FDIConnection conn = new FDIConnection("127.0.0.1", FDIConnection.getSimulatedRobotPort(ROBOT_ID));
            conn.connect();
            System.out.println("Connected: " + conn.isConnected());
            // Returning here still runs the finally block, so the robot is stopped even when the
            // link did not open.
            if (!conn.isConnected()) {
                return;
            }
            final CommandedVelocityMsg cmd = new CommandedVelocityMsg();
            cmd.setCommandedVelocity(new CommandedVelocity(new Pose(0.5, 0.0, 0.2), 0.0));
            System.out.println("Sent 0.5 m/s, 0.2 rad/s: " + conn.send(cmd));
            System.out.println(conn.getNewRobotConfig());
            Thread.sleep(1000);
            System.out.println(conn.getNewOdometry());
            System.out.println(conn.getNewRobotPose());
            final LaserScan scan = conn.getNewLaserScan(1);
            System.out.println("Laser " + scan.getLaserId() + ", " + scan.getNumReadings() + " ranges: "
                    + scan.getRangesAsString());
            // The connection is closed before the robot is stopped in the finally block; the
            // second isConnected print shows whether the close took effect.
            conn.disconnect();
            System.out.println("Connected: " + conn.isConnected());
        } finally {
            robot.stop();
        }
    }
}
