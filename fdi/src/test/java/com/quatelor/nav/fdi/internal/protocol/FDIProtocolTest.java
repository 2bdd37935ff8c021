package com.quatelor.nav.fdi.internal.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatelor.comm.codec.DecoderException;
import com.quatelor.comm.codec.EncoderException;
import com.quatelor.nav.Pose;
import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.data.RobotConfig;
import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.fdi.data.Vector2d;
import com.quatelor.nav.fdi.internal.protocol.msg.CommandedVelocityMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.DiffieHellmanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.KeepAliveMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.LaserScanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.LocalizerPoseMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.OdometryMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.RequestRobotConfigMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.RobotConfigMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeDataMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeLaserMsg;
import com.quatelor.nav.provider.LaserConfig;
import com.quatelor.nav.provider.LaserScan;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class FDIProtocolTest
{
    private static ByteBuffer encode(FDIProtocol protocol, Object msg) throws EncoderException
    {
        ByteBuffer out = ByteBuffer.allocate(65507);
        protocol.getEncoder().encode(msg, out);
        out.flip();
        return out;
    }

    private static Object roundTrip(FDIProtocol from, FDIProtocol to, Object msg) throws Exception
    {
        Object decoded = to.getDecoder().decode(encode(from, msg));
        assertEquals(msg.getClass(), decoded.getClass());
        return decoded;
    }

    @Test
    public void keepAliveIsPlainOnTheWire() throws Exception
    {
        ByteBuffer wire = encode(new FDIProtocol(), new KeepAliveMsg());
        byte[] bytes = new byte[wire.remaining()];
        wire.duplicate().get(bytes);
        assertArrayEquals(new byte[] {0x66, 0x64, 0x69, 0x66, 0x64, 0x69, 0x14, 0x09, 0x69, 0x64, 0x66, 0x69, 0x64, 0x66},
                bytes);
        assertTrue(new FDIProtocol().getDecoder().decode(wire) instanceof KeepAliveMsg);
    }

    @Test
    public void messagesRoundTripEncryptedWithOneKey() throws Exception
    {
        byte[] key = new byte[32];
        Arrays.fill(key, (byte) 7);
        FDIProtocol robot = new FDIProtocol();
        FDIProtocol client = new FDIProtocol();
        robot.setSharedKey(key);
        client.setSharedKey(key);

        OdometryMsg odo = new OdometryMsg().setOdometry(new Odometry(new Pose(0.57, 0.063, 0.23), new Pose(0.5, 0, 0.2), 1.15));
        ByteBuffer wire = encode(robot, odo);
        assertEquals(86, wire.remaining());
        assertEquals(0x15, wire.get(6));
        Odometry back = ((OdometryMsg) client.getDecoder().decode(wire)).getOdometry();
        assertEquals(odo.getOdometry().toString(), back.toString());
        assertEquals(1.15, back.getTimestamp(), 0);

        SubscribeDataMsg sub = (SubscribeDataMsg) roundTrip(client, robot,
                new SubscribeDataMsg().setOdometrySubscribed(true).setRobotPoseSubscribed(true));
        assertEquals("true false true", sub.isOdometrySubscribed() + " " + sub.isCommandedVelocitySubscribed() + " "
                + sub.isRobotPoseSubscribed());
        SubscribeLaserMsg laserSub = (SubscribeLaserMsg) roundTrip(client, robot,
                new SubscribeLaserMsg().setLaserId(2).setSubscribed(true).setSkipMsg(3));
        assertEquals("2 true 3", laserSub.getLaserId() + " " + laserSub.isSubscribed() + " " + laserSub.getSkipMsg());
        roundTrip(client, robot, new RequestRobotConfigMsg());

        CommandedVelocityMsg cmd = new CommandedVelocityMsg();
        cmd.setCommandedVelocity(new CommandedVelocity(new Pose(0.5, 0, 0.2), 2.0));
        assertEquals(cmd.getCommandedVelocity().toString(),
                ((CommandedVelocityMsg) roundTrip(client, robot, cmd)).getCommandedVelocity().toString());

        LocalizerPoseMsg pose = new LocalizerPoseMsg();
        pose.setRobotPose(new RobotPose(new Pose(3, 2, -1), 4.0));
        assertEquals(pose.getLocalizerPose().toString(),
                ((LocalizerPoseMsg) roundTrip(robot, client, pose)).getLocalizerPose().toString());

        RobotConfigMsg config = new RobotConfigMsg();
        RobotConfig.LaserConfig laser = config.getRobotConfig().addLaserConfig(1);
        laser.setIsFlipped(true);
        laser.setPoseX(0.4);
        laser.setLastUsableBeam(180);
        config.getRobotConfig().getShape().addVertice(new Vector2d(0.6, 0));
        config.getRobotConfig().getShape().addVertice(new Vector2d(-0.5, 0.4));
        config.getRobotConfig().getShape().addVertice(new Vector2d(-0.5, -0.4));
        assertEquals(config.getRobotConfig(), ((RobotConfigMsg) roundTrip(robot, client, config)).getRobotConfig());

        LaserScanMsg scan = new LaserScanMsg();
        scan.setLaserScan(new LaserScan(1, new LaserConfig(3, -1.5, 3, 0.5, 30, 0.01, 1), 3, new float[] {2.6f, 2, 30},
                1, new float[] {0.5f}, new Pose(0.4, 0, 0), new Pose(3, 2, 0), 0.5, 0.2, 6.0));
        LaserScan scanBack = ((LaserScanMsg) roundTrip(robot, client, scan)).getLaserScan();
        assertEquals(scan.getLaserScan().toString(), scanBack.toString());
        assertArrayEquals(new float[] {2.6f, 2, 30}, scanBack.getScannedRanges(), 0);
        assertEquals(0.5, scanBack.getConfig().getAngularResolution(), 0);

        byte[] publicKey = {1, 2, 3};
        assertArrayEquals(publicKey,
                ((DiffieHellmanMsg) roundTrip(client, robot, new DiffieHellmanMsg().setPublicKey(publicKey))).getPublicKey());
    }

    @Test
    public void refusesEncryptedTypesWithoutKeyAndForeignData() throws Exception
    {
        try
        {
            encode(new FDIProtocol(), new SubscribeDataMsg());
            fail("encrypted without key");
        }
        catch (EncoderException e)
        {
            assertTrue(e.getMessage().contains("not valid"));
        }

        FDIProtocol keyed = new FDIProtocol();
        keyed.setSharedKey(new byte[32]);
        ByteBuffer encrypted = encode(keyed, new RequestRobotConfigMsg());
        for (ByteBuffer wire : new ByteBuffer[] {encrypted, ByteBuffer.wrap("fdifd\u0014\u0009idfidf".getBytes()),
                ByteBuffer.wrap("fdifdi\u0014\u0003idfidf".getBytes())})
        {
            try
            {
                new FDIProtocol().getDecoder().decode(wire);
                fail("decoded " + wire);
            }
            catch (DecoderException e)
            {
                // no key, no header, odometry sent plain
            }
        }
    }

    @Test
    public void shortWaitGetsAValuePutMeanwhile() throws Exception
    {
        final SynchronizedObject<String> slot = new SynchronizedObject<>();
        final AtomicBoolean stop = new AtomicBoolean();
        final Thread putter = new Thread(() -> {
            while (!stop.get())
            {
                slot.put("scan");
            }
        });
        putter.start();
        try
        {
            assertEquals("scan", slot.getNew(10));
        }
        finally
        {
            stop.set(true);
            putter.join();
        }
    }
}
