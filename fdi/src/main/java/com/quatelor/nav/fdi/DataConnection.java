package com.quatelor.nav.fdi;

import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.data.RobotConfig;
import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.provider.LaserScan;

/**
 * Provides methods to communicate with a robot controller.
 * 
 */
public interface DataConnection {

    /**
     * Returns if the connection to the controller is established.
     * 
     * @return true if the connection is established
     */
    public boolean isConnected();

    /**
     * Tries to establish a connection to the robot controller. The connections listeners are informed about
     * successful or unsuccessful connection attempt by calling their appropriate methods.
     */
    public void connect();

    /**
     * Closes a connection to the robot controller. The connections listeners are informed about a closed connection
     * attempt by calling their appropriate methods.
     */
    public void disconnect();

    /**
     * Returns the current robot configuration file. Will wait until the message is received if necessary.
     * 
     * @return current robot configuration file
     */
    public RobotConfig getNewRobotConfig();

    /**
     * Returns the current robot configuration file. Will wait until the message is received if necessary.
     * 
     * @param timeoutInMs
     *            the maximum time in Ms to wait for the new message
     * @return current robot configuration file or null if the data couldn't be send within the time
     */
    public RobotConfig getNewRobotConfig(long timeoutInMs);

    /**
     * Returns the current {@link Odometry} data or (0, 0, 0) if never set
     * 
     * @return current {@link Odometry} data or (0, 0, 0) if never set
     */
    public Odometry getLastOdometry();

    /**
     * Returns the current {@link Odometry} data. Will wait until the message is received if necessary.
     * 
     * @return current {@link Odometry} data
     */
    public Odometry getNewOdometry();

    /**
     * Returns the current {@link Odometry} data. Will wait until the message is received if necessary.
     * 
     * @param timeoutInMs
     *            the maximum time in Ms to wait for the new message
     * @return current {@link Odometry} data or null if the data couldn't be send within the time
     */
    public Odometry getNewOdometry(long timeoutInMs);

    /**
     * Returns the last received {@link CommandedVelocity} or (0, 0, 0) if the robot was never commanded with a (new)
     * Twist.
     * 
     * @return the last received {@link CommandedVelocity} or (0, 0, 0) if the robot was never commanded with a (new)
     *         Twist
     */
    public CommandedVelocity getLastCommandedVelocity();

    /**
     * Returns the current requested {@link CommandedVelocity}. Will wait until the message is received if necessary.
     * 
     * @return current requested {@link CommandedVelocity}
     */
    public CommandedVelocity getNewCommandedVelocity();

    /**
     * Returns the current {@link CommandedVelocity} data. Will wait until the message is received if necessary.
     * 
     * @param timeoutInMs
     *            the maximum time in Ms to wait for the new message
     * @return current {@link CommandedVelocity} data or null if the data couldn't be send within the time
     */
    public CommandedVelocity getNewCommandedVelocity(long timeoutInMs);

    /**
     * Returns the current localization {@link RobotPose} or (0, 0, 0) if never set.
     * 
     * @return current localization {@link RobotPose} or (0, 0, 0) if never set
     */
    public RobotPose getLastRobotPose();

    /**
     * Returns the current requested {@link RobotPose}. Will wait until a new message is received if necessary.
     * 
     * @return current requested {@link RobotPose}
     */
    public RobotPose getNewRobotPose();

    /**
     * Returns the current {@link RobotPose}. Will wait until the message is received if necessary.
     * 
     * @param timeoutInMs
     *            the maximum time in Ms to wait for the new message
     * @return current {@link RobotPose} or null if the data couldn't be send within the time
     */
    public RobotPose getNewRobotPose(long timeoutInMs);

    /**
     * Returns the last received {@link LaserScan} data.
     * 
     * @param laserId
     *            the requested laser id
     * @return last received {@link LaserScan} data
     */
    public LaserScan getLastLaserScan(int laserId);

    /**
     * Returns the current {@link LaserScan} data. Will wait until the message is received if necessary.
     * 
     * @param laserId
     *            the requested laser id
     * @return current {@link LaserScan} data
     */
    public LaserScan getNewLaserScan(int laserId);

    /**
     * Returns the current {@link LaserScan} data. Will wait until the message is received if necessary.
     * 
     * @param laserId
     *            the requested laser id
     * @param timeoutInMs
     *            the maximum time in Ms to wait for the new message
     * @return current {@link LaserScan} data or null if the data couldn't be send within the time
     */
    public LaserScan getNewLaserScan(int laserId, long timeoutInMs);

    /**
     * Adds a data listener to this connection. The listener will be informed about new incoming data.
     * 
     * @param listener
     *            the listener
     */
    void addDataListener(DataListener listener);

    /**
     * Adds a connection listener to this connection. The listener will be informed if the connection is
     * established/broken/changed.
     * 
     * @param listener
     *            the listener
     */
    void addConnectionListener(DataConnectionListener listener);

    /**
     * Sends the given message.
     * 
     * @param message
     *            the message object to send
     * 
     * @return true if the message was successfully send
     */
    boolean send(Object message);

    /**
     * Returns the subscription object. The subscription methods are handled within this class
     * 
     * @return the subscription object
     */
    public DataSubscription getSubscription();

}
