/*
 * Connects to a robot controller over a UDP link and handles its FDI data. The constructor wires
 * the link to a shared FDIProtocol codec, a ConnectionHandler for connection events and keep-alive
 * messages, an FDIMessageHandler for incoming data, and a subscription object. connect opens the
 * UDP link and then runs an elliptic-curve Diffie-Hellman exchange; only after it succeeds is the
 * derived key installed and the connection marked connected. The getNew methods subscribe to a
 * stream on demand and then wait on the message handler up to a timeout. The getLast methods
 * return whatever the message handler last stored.
 */
package com.quatelor.nav.fdi;

import com.quatelor.comm.ConnectionException;
import com.quatelor.comm.net.UdpConnection;
import com.quatelor.nav.encryption.provider.AESCTR;
import com.quatelor.nav.encryption.provider.DiffieHellmanFailedException;
import com.quatelor.nav.encryption.provider.EllipticCurveDiffieHellman;
import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.data.RobotConfig;
import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.fdi.internal.ConnectionHandler;
import com.quatelor.nav.fdi.internal.FDISubscriptionImpl;
import com.quatelor.nav.fdi.internal.protocol.FDIMessageHandler;
import com.quatelor.nav.fdi.internal.protocol.FDIProtocol;
import com.quatelor.nav.fdi.internal.protocol.msg.DiffieHellmanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.KeepAliveMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.RequestRobotConfigMsg;
import com.quatelor.nav.provider.LaserScan;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.security.InvalidKeyException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements the communication interface for the FDI protocol (data conn).
 * At the moment it allows to directly connect to the commands and data of an LxBot simulation.
 * 
 */
public final class FDIConnection implements DataConnection {

    private static final Logger LOG = LoggerFactory.getLogger(FDIConnection.class);

    /**
     * Default wait in milliseconds. The parameterless getNew methods use it, and so does each of
     * the two key-exchange waits, so a handshake can take about 6000 ms before it gives up.
     */
    private static final long DATA_TIMEOUT = 3000L;

    /**
     * Port offset for simulated robots; for example, robot 3 listens on 34003.
     */
    private static final int BASE_PORT = 34000;

    private FDIMessageHandler _fdiMessageHandler;

    private FDISubscriptionImpl _subscription;

    private UdpConnection _udpConn;

    /**
     * Volatile because isConnected is not synchronized and may be read on other threads while
     * connect or disconnect changes it.
     */
    private volatile boolean _connected = false;

    private ConnectionHandler _connectionHandler;

    private FDIProtocol _protocol;

    /**
     * @param host
     * @param port
     */
    public FDIConnection(String host, int port) {
        this(new InetSocketAddress(host, port));
    }

    /**
     * @param remoteAddress
     */
    public FDIConnection(InetSocketAddress remoteAddress) {
        _subscription = new FDISubscriptionImpl(this);
        _udpConn = new UdpConnection(remoteAddress);
        // This same protocol instance supplies the encoder and decoder, and doDiffieHellman later
        // hands it the shared key.
        _protocol = new FDIProtocol();
        _udpConn.setDecoder(_protocol.getDecoder());
        _udpConn.setEncoder(_protocol.getEncoder());
        _connectionHandler = new ConnectionHandler(this);
        _udpConn.addConnectionListener(_connectionHandler);
        // The connection handler receives both connection state events and KeepAliveMsg messages
        // from the UDP link.
        _udpConn.addMessageHandler(KeepAliveMsg.class, _connectionHandler);
        _fdiMessageHandler = new FDIMessageHandler(this);
    }

    /**
     * @param robotId
     *            the id of the wanted robot
     * @return the port number the robot simulation is waiting for connections
     */
    public static int getSimulatedRobotPort(int robotId) {
        return BASE_PORT + robotId;
    }

    @Override
    public boolean isConnected() {
        return _connected;
    }

    @Override
    public synchronized void connect() {
        _udpConn.connect();
        // Waits at most 1000 ms for the UDP link. After that, the key exchange may take up to two
        // DATA_TIMEOUT waits.
        if (_udpConn.awaitIsConnected(true, 1000)) {
            if (doDiffieHellman()) {
                _connected = true;
                LOG.debug("FDI Conn successful");
                _connectionHandler.onFDIConnectionSuccessFull();
            } else {
                // Closes the link first, so listeners see onConnectionClosed before the
                // key-exchange failure is reported.
                disconnect();
                _connectionHandler.onFDIConnectionFailed(new DiffieHellmanFailedException("The DiffieHellman key exchange failed. "));
            }

        } else {
            final String errMsg = "UDP connection not created in time!";
            LOG.error(errMsg);
            // On this path the UDP link is not disconnected; only the failure is reported.
            _connectionHandler.onFDIConnectionFailed(new ConnectException(errMsg));
            return;
        }

    }

    @Override
    public synchronized void disconnect() {
        // Subscriptions are dropped while the UDP link is still open, before _connected is cleared
        // and the link is closed.
        _subscription.unsubscribeAll();
        _connected = false;
        _connectionHandler.stopKeepAlive();
        _connectionHandler.onConnectionClosed();
        _udpConn.disconnect();
    }

    /**
     * @return the connection to the command socket of the FDI simulation
     */
    public UdpConnection getUdpConnection() {
        return _udpConn;
    }

    @Override
    public RobotConfig getNewRobotConfig() {
        return getNewRobotConfig(DATA_TIMEOUT);
    }

    @Override
    public RobotConfig getNewRobotConfig(long timeoutInMs) {
        // The result of send is ignored. If the request could not be sent, the wait still runs and
        // may return null after the timeout.
        send(new RequestRobotConfigMsg());
        return _fdiMessageHandler.getNewRobotConfig(timeoutInMs);
    }

    @Override
    public Odometry getLastOdometry() {
        return _fdiMessageHandler.getLastOdometry();
    }

    @Override
    public Odometry getNewOdometry() {
        return getNewOdometry(DATA_TIMEOUT);
    }

    @Override
    public Odometry getNewOdometry(long timeoutInMs) {
        if (!_subscription.isOdometrySubscribed()) {
            // Subscribing on demand leaves the stream subscribed after this call returns, until
            // something unsubscribes it.
            _subscription.subscribeOdometry();
        }
        return _fdiMessageHandler.getNewOdometry(timeoutInMs);
    }

    @Override
    public CommandedVelocity getLastCommandedVelocity() {
        return _fdiMessageHandler.getLastCommandedVelocity();
    }

    @Override
    public CommandedVelocity getNewCommandedVelocity() {
        return getNewCommandedVelocity(DATA_TIMEOUT);
    }

    @Override
    public CommandedVelocity getNewCommandedVelocity(long timeoutInMs) {
        if (!_subscription.isCommandedVelocitySubscribed()) {
            _subscription.subscribeCommandedVelocity();
        }
        return _fdiMessageHandler.getNewCommandedVelocity(timeoutInMs);
    }

    @Override
    public RobotPose getLastRobotPose() {
        return _fdiMessageHandler.getLastRobotPose();
    }

    @Override
    public RobotPose getNewRobotPose() {
        return getNewRobotPose(DATA_TIMEOUT);
    }

    @Override
    public RobotPose getNewRobotPose(long timeoutInMs) {
        if (!_subscription.isPoseSubscribed()) {
            _subscription.subscribeRobotPose();
        }
        return _fdiMessageHandler.getNewRobotPose(timeoutInMs);
    }

    @Override
    public LaserScan getLastLaserScan(int laserId) {
        return _fdiMessageHandler.getLastLaserScan(laserId);
    }

    @Override
    public LaserScan getNewLaserScan(int laserId) {
        return getNewLaserScan(laserId, DATA_TIMEOUT);
    }

    @Override
    public LaserScan getNewLaserScan(int laserId, long timeoutInMs) {
        if (!_subscription.isLaserSubscribed(laserId)) {
            // Subscribes with a requested frequency of 0.
            _subscription.subscribeLaser(laserId, 0);
        }
        return _fdiMessageHandler.getNewLaserScan(laserId, timeoutInMs);
    }

    @Override
    public void addDataListener(DataListener listener) {
        _fdiMessageHandler.addListener(listener);
    }

    @Override
    public void addConnectionListener(DataConnectionListener listener) {
        _connectionHandler.addListener(listener);
    }

    @Override
    public boolean send(Object message) {
        try {
            // Only a ConnectionException is turned into false; any other exception from the link
            // passes to the caller.
            _udpConn.send(message);
        } catch (ConnectionException e) {
            LOG.warn("Failed to send message of type " + message.getClass(), e);
            return false;
        }
        return true;
    }

    private boolean doDiffieHellman() {
        // A fresh key pair is made on every connect, so each session derives its own key.
        final EllipticCurveDiffieHellman dh = new EllipticCurveDiffieHellman();
        final DiffieHellmanMsg msg = new DiffieHellmanMsg().setPublicKey(dh.getPublicKey());

        send(msg);
        // Send the public key once more if no answer arrived in time
        byte[] partnerPubKey = _fdiMessageHandler.getNewDiffieHellmanPartnerPublicKey(DATA_TIMEOUT);
        // One retry: the same message, with the same public key, is sent again before giving up.
        if (partnerPubKey == null) {
            send(msg);
            partnerPubKey = _fdiMessageHandler.getNewDiffieHellmanPartnerPublicKey(DATA_TIMEOUT);
        }

        if (partnerPubKey == null) {
            LOG.warn("Diffie Hellman failed because no response could be received. ");

            return false;
        }
        byte[] sharedSecret = null;
        try {
            // A malformed or invalid partner key ends the exchange with false, and no key is
            // installed.
            sharedSecret = dh.getSharedSecret(partnerPubKey);
        } catch (final InvalidKeyException e) {
            LOG.warn("There was a failure with the DH key exchange, the key seems not to be valid.", e);
            return false;
        }

        // The raw shared secret is hashed with SHA-256, and the digest is installed as the
        // protocol key.
        final byte[] derivedKey = AESCTR.sha256(sharedSecret);
        _protocol.setSharedKey(derivedKey);

        return true;
    }

    @Override
    public DataSubscription getSubscription() {
        return _subscription;
    }

}
