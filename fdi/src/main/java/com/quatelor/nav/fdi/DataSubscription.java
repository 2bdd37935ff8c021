package com.quatelor.nav.fdi;

import java.util.Set;

/**
 * Can handle the subscription for data received from a (UDP) connection.
 * 
 */
public interface DataSubscription {

    /**
     * Returns whether the robot pose data is subscribed. This does not say anything about the state of the messages.
     * 
     * @return true if the data is subscribed.
     */
    boolean isPoseSubscribed();

    /**
     * Returns whether the odometry data is subscribed. This does not say anything about the state of the messages.
     * 
     * @return true if the data is subscribed.
     */
    boolean isOdometrySubscribed();

    /**
     * Returns whether the commanded velocity data is subscribed. This does not say anything about the state of the
     * messages.
     * 
     * @return true if the data is subscribed.
     */
    boolean isCommandedVelocitySubscribed();

    /**
     * Returns whether the laser data is subscribed for a specific laser. This does not say anything about the state of
     * the messages.
     * 
     * @param id
     *            the laser id
     * @return true if the data is subscribed.
     */
    boolean isLaserSubscribed(int id);

    /**
     * @return list with subscribed laser ids
     */
    Set<Integer> getSubscribedLasers();

    /**
     * Subscribe to the laser data for a specific laser
     * 
     * @param id
     *            the laser id
     * @param frequency
     *            the requested frequency in Hz
     */
    void subscribeLaser(int id, int frequency);

    /**
     * Unsubscribe from the laser data of a specific laser
     */
    void unsubscribeLaser(int id);

    /**
     * Subscribe to the odometry data
     */
    void subscribeOdometry();

    /**
     * Unsubscribe from the odometry data
     */
    void unsubscribeOdometry();

    /**
     * Subscribe to the commanded velocity data
     */
    void subscribeCommandedVelocity();

    /**
     * Unsubscribe from the commanded velocity data
     */
    void unsubscribeCommandedVelocity();

    /**
     * Subscribe to the pose data
     */
    void subscribeRobotPose();

    /**
     * Unsubscribe from the pose data
     */
    void unsubscribeRobotPose();

    /**
     * Unsubscribes all data
     */
    void unsubscribeAll();

}
