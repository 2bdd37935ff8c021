/*
 * Runs an FDIConnection against a local FdiRobotStandIn opened on a free port, recording each
 * connection event name and each received data object in thread-safe lists that the tests then
 * check. Every test begins already connected through connect() and ends with a disconnect followed
 * by stopping the robot. The tests cover connection events, data that follows from a sent
 * velocity, the robot config, starting and stopping subscriptions, sending only while connected,
 * and the timeout after the robot stops.
 */
package com.quatelor.nav.fdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.data.RobotConfig;
import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.fdi.data.Vector2d;
import com.quatelor.nav.fdi.internal.protocol.msg.CommandedVelocityMsg;
import com.quatelor.nav.fdi.robot.FdiRobotStandIn;
import com.quatelor.nav.provider.LaserScan;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The data link against the robot stand-in on 127.0.0.1. The stand-in starts at the map pose
 * (3, 2, 0) in a 6 m x 4 m room; its laser 1 sits 0.4 m ahead of the robot centre.
 */
public class FDIConnectionRobotTest
{
    private FdiRobotStandIn _robot;
    private FDIConnection _conn;
    private final List<String> _events = new CopyOnWriteArrayList<>();
    private final List<Object> _data = new CopyOnWriteArrayList<>();

    @Before
    public void connect() throws Exception
    {
        // a free port, not getSimulatedRobotPort(5): that one may be taken as another socket's ephemeral port
        _robot = new FdiRobotStandIn(0);
        _conn = new FDIConnection("127.0.0.1", _robot.getPort());
        _conn.addConnectionListener(new DataConnectionListener()
        {
            public void onConnectionTimeout()
            {
                _events.add("timeout");
            }

            public void onConnectionFailed(Exception exception)
            {
                _events.add("failed");
            }

            public void onConnectionClosed()
            {
                _events.add("closed");
            }

            public void onConnectionSuccessful()
            {
                _events.add("successful");
            }

            public void onReceiveError(Exception exception)
            {
                _events.add("receive error");
            }
        });
        _conn.addDataListener(new DataListener()
        {
            public void onNewCmdVelocity(CommandedVelocity cmdVel)
            {
                _data.add(cmdVel);
            }

            public void onNewLaserData(LaserScan data)
            {
                _data.add(data);
            }

            public void onNewOdometryData(Odometry data)
            {
                _data.add(data);
            }

            public void onNewRobotPoseData(RobotPose data)
            {
                _data.add(data);
            }
        });
        _conn.connect();
    }

    @After
    public void stop() throws Exception
    {
        _conn.disconnect();
        _robot.stop();
    }

    private static CommandedVelocityMsg velocity(double x, double y, double theta)
    {
        CommandedVelocityMsg msg = new CommandedVelocityMsg();
        msg.setCommandedVelocity(new CommandedVelocity(new Pose(x, y, theta), 0));
        return msg;
    }

    @Test
    public void connectsAndDisconnectsWithEvents()
    {
        assertTrue(_conn.isConnected());
        assertEquals(Arrays.asList("successful"), _events);
        _conn.disconnect();
        assertFalse(_conn.isConnected());
        assertEquals(Arrays.asList("successful", "closed"), _events);
    }

    @Test
    public void receivesDataComputedFromCommandedVelocity() throws Exception
    {
        LaserScan scan = _conn.getNewLaserScan(1);
        assertEquals(181, scan.getScannedRanges().length);
        assertEquals(2.6, scan.getScannedRanges()[90], 1e-5);
        assertEquals(2.0, scan.getScannedRanges()[0], 1e-5);
        assertEquals(2.0, scan.getScannedRanges()[180], 1e-5);
        assertEquals(new Pose(3, 2, 0).toString(), _conn.getNewRobotPose().getPose().toString());

        assertTrue(_conn.send(velocity(0.5, 0, 0.2)));
        Thread.sleep(1000);
        Odometry odo = _conn.getNewOdometry();
        assertEquals(new Pose(0.5, 0, 0.2).toString(), odo.getVelocity().toString());
        double theta = odo.getPose().getTheta();
        assertTrue("theta " + theta, theta > 0.15 && theta < 0.5);
        // a circle of radius v / omega = 2.5 m, integrated in 50 ms steps
        assertEquals(2.5 * Math.sin(theta), odo.getPose().getX(), 0.01);
        assertEquals(2.5 * (1 - Math.cos(theta)), odo.getPose().getY(), 0.01);
        assertTrue(_data.stream().anyMatch(o -> o instanceof Odometry));
        assertEquals(odo.getPose().getX(), _conn.getLastOdometry().getPose().getX(), 0.05);

        Pose pose = _conn.getNewRobotPose().getPose();
        assertEquals(2.5, Math.hypot(pose.getX() - 3, pose.getY() - 4.5), 0.01);
        assertEquals(pose.getX(), _conn.getLastRobotPose().getPose().getX(), 0.05);
        assertEquals(new Pose(0.5, 0, 0.2).toString(), _conn.getNewCommandedVelocity().getVelocity().toString());
        assertEquals(pose.getTheta(), _conn.getNewLaserScan(1).getRobotPose().getTheta(), 0.1);
        assertEquals(1, _conn.getLastLaserScan(1).getLaserId());
    }

    @Test
    public void getsRobotConfig()
    {
        RobotConfig config = _conn.getNewRobotConfig();
        assertEquals(2, config.getLaserConfigs().size());
        assertEquals(-0.4, config.getLaserConfig(2).getPoseX(), 0);
        assertEquals(Math.PI, config.getLaserConfig(2).getPoseTheta(), 0);
        assertEquals(180, config.getLaserConfig(1).getLastUsableBeam());
        assertEquals(Arrays.asList(new Vector2d(0.6, 0), new Vector2d(-0.5, 0.4), new Vector2d(-0.5, -0.4)),
                config.getShape().getVertices());
    }

    @Test
    public void subscriptionsStartAndStopStreams() throws Exception
    {
        DataSubscription sub = _conn.getSubscription();
        sub.subscribeOdometry();
        sub.subscribeLaser(2, 1);
        assertTrue(sub.isOdometrySubscribed() && sub.isLaserSubscribed(2));
        assertFalse(sub.isPoseSubscribed() || sub.isCommandedVelocitySubscribed() || sub.isLaserSubscribed(1));
        assertEquals(Collections.singleton(2), sub.getSubscribedLasers());
        Thread.sleep(500);
        List<Object> received = _data;
        assertTrue(received.stream().anyMatch(o -> o instanceof Odometry));
        assertTrue(received.stream().anyMatch(o -> o instanceof LaserScan && ((LaserScan) o).getLaserId() == 2));
        assertFalse(received.stream().anyMatch(o -> o instanceof RobotPose || o instanceof CommandedVelocity));

        sub.unsubscribeAll();
        assertFalse(sub.isOdometrySubscribed() || sub.isLaserSubscribed(2));
        assertTrue(sub.getSubscribedLasers().isEmpty());
        Thread.sleep(300);
        int count = _data.size();
        Thread.sleep(300);
        assertEquals(count, _data.size());
    }

    @Test
    public void sendsMessagesOnlyWhileConnected()
    {
        assertTrue(_conn.send(velocity(0.3, 0, 0.1)));
        assertEquals(new Pose(0.3, 0, 0.1).toString(), _conn.getNewCommandedVelocity().getVelocity().toString());
        _conn.disconnect();
        assertFalse(_conn.send(velocity(0, 0, 0)));
    }

    @Test
    public void timesOutAfterRobotStops() throws Exception
    {
        final CountDownLatch timeout = new CountDownLatch(1);
        _conn.addConnectionListener(new DataConnectionListener()
        {
            public void onConnectionTimeout()
            {
                timeout.countDown();
            }

            public void onConnectionFailed(Exception exception)
            {
            }

            public void onConnectionClosed()
            {
            }

            public void onConnectionSuccessful()
            {
            }

            public void onReceiveError(Exception exception)
            {
            }
        });
        long start = System.nanoTime();
        _robot.stop();
        assertTrue(timeout.await(25, TimeUnit.SECONDS));
        long tookMs = (System.nanoTime() - start) / 1000000;
        assertTrue("took " + tookMs, tookMs > 14000 && tookMs < 18500);
        assertFalse(_conn.isConnected());
        assertEquals(Arrays.asList("successful", "closed", "timeout"), _events);
    }
}
