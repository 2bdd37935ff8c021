/*
 * STAND-IN for the robot-side FDI peer (the robot controller), which this library does not hold. Used by
 * the tests of the data link and by the example; no part of the library.
 */
package com.quatelor.nav.fdi.robot;

import com.quatelor.comm.codec.Decoder;
import com.quatelor.comm.codec.DecoderException;
import com.quatelor.comm.codec.Encoder;
import com.quatelor.comm.codec.EncoderException;
import com.quatelor.nav.Pose;
import com.quatelor.nav.encryption.provider.AESCTR;
import com.quatelor.nav.encryption.provider.EllipticCurveDiffieHellman;
import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.data.RobotConfig;
import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.fdi.data.RobotShape;
import com.quatelor.nav.fdi.data.Vector2d;
import com.quatelor.nav.fdi.internal.protocol.FDIProtocol;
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

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the robot-side FDI peer (the robot controller), which this library does not hold.
 * It speaks the protocol of {@link FDIProtocol} over UDP on 127.0.0.1: it answers the key exchange
 * and keep-alives, keeps the subscriptions of its client, answers the robot-config request, and
 * every 50 ms streams the subscribed odometry, localizer pose, commanded velocity and laser scans.
 * <p>
 * The data are computed: the pose is integrated from the commanded velocity (set with
 * {@link #setCommandedVelocity(Pose)} or sent by the client as a {@link CommandedVelocityMsg}), in
 * a room of 6 m x 4 m whose corner is the map origin; odometry starts at (0, 0, 0) at the map pose
 * (3, 2, 0). The two lasers (id 1 in front, id 2 behind, 181 beams over 180°) measure the distance
 * to the walls.
 */
public class FdiRobotStandIn {

    private static final long PERIOD_MS = 50;

    private static final double PERIOD_S = PERIOD_MS / 1000.0;

    /**
     * One-shot answers wait this long: FDIConnection starts to wait for them only after sending the
     * request.
     */
    private static final long ANSWER_DELAY_MS = 100;

    private static final double ROOM_X = 6.0;

    private static final double ROOM_Y = 4.0;

    private static final Pose START = new Pose(3.0, 2.0, 0.0);

    private static final LaserConfig LASER = new LaserConfig(0, -Math.PI / 2, Math.PI, Math.PI / 180, 30.0, 0.01, 0);

    private static final int BEAMS = (int) Math.round(LASER.getFov() / LASER.getAngularResolution()) + 1;

    private final DatagramSocket _socket;

    private final Thread _receiver = new Thread(this::receive, "FDI robot stand-in receive");

    private final FDIProtocol _protocol = new FDIProtocol();

    private final Encoder<Object, ByteBuffer> _encoder = _protocol.getEncoder();

    private final Decoder<ByteBuffer, Object> _decoder = _protocol.getDecoder();

    private final ScheduledExecutorService _timer = Executors.newSingleThreadScheduledExecutor(r -> {
        final Thread thread = new Thread(r, "FDI robot stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private final RobotConfig _config = new RobotConfig();

    /**
     * Subscribed laser ids and their skipMsg: a scan goes out every skipMsg + 1 periods.
     */
    private final Map<Integer, Integer> _lasers = new ConcurrentHashMap<>();

    private volatile SubscribeDataMsg _subscription = new SubscribeDataMsg();

    private volatile SocketAddress _client;

    private volatile Pose _velocity = new Pose();

    private Pose _odometry = new Pose();

    private long _ticks = 0;

    /**
     * Starts listening on 127.0.0.1, for instance at FDIConnection.getSimulatedRobotPort(id).
     * 
     * @param port
     *            the UDP port, or 0 for a free one
     * @throws SocketException
     *             if the port cannot be bound
     */
    public FdiRobotStandIn(int port) throws SocketException {
        _socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        addLaser(1, 0.4, 0.0);
        addLaser(2, -0.4, Math.PI);
        final RobotShape shape = new RobotShape();
        shape.addVertice(new Vector2d(0.6, 0.0));
        shape.addVertice(new Vector2d(-0.5, 0.4));
        shape.addVertice(new Vector2d(-0.5, -0.4));
        _config.setShape(shape);
        _receiver.setDaemon(true);
        _receiver.start();
        _timer.scheduleAtFixedRate(this::step, PERIOD_MS, PERIOD_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * @param velocity
     *            the commanded velocity in the robot frame (m/s, m/s, rad/s)
     */
    public void setCommandedVelocity(Pose velocity) {
        _velocity = velocity;
    }

    /**
     * @return the UDP port it listens on
     */
    public int getPort() {
        return _socket.getLocalPort();
    }

    /**
     * Stops streaming and answering, and frees the port.
     * 
     * @throws InterruptedException
     *             if interrupted while waiting for the port to be freed
     */
    public void stop() throws InterruptedException {
        _timer.shutdownNow();
        _socket.close();
        // the port is free only once the receive thread has left its blocked receive
        _receiver.join();
    }

    private void addLaser(int id, double x, double theta) {
        final RobotConfig.LaserConfig laser = _config.addLaserConfig(id);
        laser.setPoseX(x);
        laser.setPoseTheta(theta);
        laser.setLastUsableBeam(BEAMS - 1);
    }

    private void receive() {
        final byte[] buffer = new byte[65507];
        while (!_socket.isClosed()) {
            final DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                _socket.receive(packet);
                answer(_decoder.decode(ByteBuffer.wrap(buffer, 0, packet.getLength())), packet.getSocketAddress());
            } catch (IOException | DecoderException | RuntimeException e) {
                // stopped, or no FDI message readable with the current key: dropped
            }
        }
    }

    private void answer(Object message, SocketAddress from) {
        if (message instanceof DiffieHellmanMsg) {
            final EllipticCurveDiffieHellman dh = new EllipticCurveDiffieHellman();
            try {
                _protocol.setSharedKey(AESCTR.sha256(dh.getSharedSecret(((DiffieHellmanMsg) message).getPublicKey())));
            } catch (InvalidKeyException e) {
                return;
            }
            // a new session: the streams go to this client, nothing subscribed yet
            _client = from;
            _subscription = new SubscribeDataMsg();
            _lasers.clear();
            later(new DiffieHellmanMsg().setPublicKey(dh.getPublicKey()), from);
        } else if (message instanceof KeepAliveMsg) {
            send(message, from);
        } else if (message instanceof SubscribeDataMsg) {
            _subscription = (SubscribeDataMsg) message;
        } else if (message instanceof SubscribeLaserMsg) {
            final SubscribeLaserMsg laser = (SubscribeLaserMsg) message;
            if (laser.isSubscribed()) {
                _lasers.put(laser.getLaserId(), laser.getSkipMsg());
            } else {
                _lasers.remove(laser.getLaserId());
            }
        } else if (message instanceof RequestRobotConfigMsg) {
            final RobotConfigMsg config = new RobotConfigMsg();
            config.setRobotConfig(_config);
            later(config, from);
        } else if (message instanceof CommandedVelocityMsg) {
            _velocity = ((CommandedVelocityMsg) message).getCommandedVelocity().getVelocity();
        }
    }

    /**
     * One period: moves the robot by the commanded velocity, then sends what is subscribed.
     */
    private void step() {
        final Pose v = _velocity;
        _odometry = _odometry.multiply(new Pose(v.getX() * PERIOD_S, v.getY() * PERIOD_S, v.getTheta() * PERIOD_S));
        _ticks++;
        final double time = _ticks * PERIOD_S;
        final Pose pose = START.multiply(_odometry);
        final SocketAddress client = _client;
        if (client == null) {
            return;
        }
        final SubscribeDataMsg subscription = _subscription;
        if (subscription.isOdometrySubscribed()) {
            send(new OdometryMsg().setOdometry(new Odometry(_odometry, v, time)), client);
        }
        if (subscription.isRobotPoseSubscribed()) {
            final LocalizerPoseMsg msg = new LocalizerPoseMsg();
            msg.setRobotPose(new RobotPose(pose, time));
            send(msg, client);
        }
        if (subscription.isCommandedVelocitySubscribed()) {
            final CommandedVelocityMsg msg = new CommandedVelocityMsg();
            msg.setCommandedVelocity(new CommandedVelocity(v, time));
            send(msg, client);
        }
        for (Map.Entry<Integer, Integer> laser : _lasers.entrySet()) {
            final RobotConfig.LaserConfig config = _config.getLaserConfig(laser.getKey());
            if (config != null && _ticks % (Math.max(0, laser.getValue()) + 1L) == 0) {
                send(scan(config, pose, v, time), client);
            }
        }
    }

    private static LaserScanMsg scan(RobotConfig.LaserConfig laser, Pose robot, Pose v, double time) {
        final Pose mount = new Pose(laser.getPoseX(), laser.getPoseY(), laser.getPoseTheta());
        final Pose origin = robot.multiply(mount);
        final float[] ranges = new float[BEAMS];
        for (int i = 0; i < BEAMS; i++) {
            ranges[i] = (float) range(origin, origin.getTheta() + LASER.getStartAngle() + i * LASER.getAngularResolution());
        }
        final LaserScanMsg msg = new LaserScanMsg();
        msg.setLaserScan(new LaserScan(laser.getLaserId(), LASER, BEAMS, ranges, 0, new float[0], mount, robot,
                v.getX(), v.getTheta(), time));
        return msg;
    }

    /**
     * Ray casting in the room: the distance from the point along the angle to the first wall, at
     * most the maximum range.
     */
    private static double range(Pose from, double angle) {
        final double dx = Math.cos(angle);
        final double dy = Math.sin(angle);
        double t = LASER.getMaximumRange();
        if (dx != 0) {
            t = Math.min(t, ((dx > 0 ? ROOM_X : 0.0) - from.getX()) / dx);
        }
        if (dy != 0) {
            t = Math.min(t, ((dy > 0 ? ROOM_Y : 0.0) - from.getY()) / dy);
        }
        return Math.max(0.0, t);
    }

    private void later(Object message, SocketAddress to) {
        _timer.schedule(() -> send(message, to), ANSWER_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private void send(Object message, SocketAddress to) {
        final ByteBuffer out = ByteBuffer.allocate(65507);
        try {
            _encoder.encode(message, out);
            out.flip();
            _socket.send(new DatagramPacket(out.array(), out.limit(), to));
        } catch (EncoderException | IOException e) {
            // no key yet, or stopped: nothing goes out
        }
    }
}
