/*
 * Keeps a local record of which data streams and lasers are subscribed on an FDI connection and
 * sends each change to the peer. Pose, odometry and commanded velocity share one SubscribeDataMsg,
 * so changing any one flag resends all three. Lasers are kept in a map from laser id to skip
 * count. Each laser change sends one SubscribeLaserMsg built from the map as it stands after the
 * change.
 */
package com.quatelor.nav.fdi.internal;

import com.quatelor.nav.fdi.DataSubscription;
import com.quatelor.nav.fdi.FDIConnection;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeDataMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeLaserMsg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FDISubscriptionImpl implements DataSubscription
{

    private boolean                _poseSubscribed                = false;
    private boolean                _odometrySubscribed            = false;
    private boolean                _commandedVelocitySubscribed   = false;
    /**
     * Key is the laser id and value the skip count; a key being present is what marks the laser as
     * subscribed.
     */
    private Map<Integer, Integer>  _subscribedLasers              = new HashMap<>();

    private FDIConnection          _conn;

    public FDISubscriptionImpl(FDIConnection conn)
    {
        _conn = conn;
    }

    public boolean isPoseSubscribed()
    {
        return _poseSubscribed;
    }

    public boolean isOdometrySubscribed()
    {
        return _odometrySubscribed;
    }

    public boolean isCommandedVelocitySubscribed()
    {
        return _commandedVelocitySubscribed;
    }

    public boolean isLaserSubscribed(int laserId)
    {
        return _subscribedLasers.containsKey(laserId);
    }


    private SubscribeDataMsg getSubscribeDataMsg()
    {
        return new SubscribeDataMsg().setCommandedVelocitySubscribed(isCommandedVelocitySubscribed()).setOdometrySubscribed(isOdometrySubscribed()).setRobotPoseSubscribed(isPoseSubscribed());
    }

    @Override
    public Set<Integer> getSubscribedLasers()
    {
        // Returns a copy, so unsubscribeAll can remove lasers from the map while it iterates.
        Set<Integer> lasers = new HashSet<Integer>();
        lasers.addAll(_subscribedLasers.keySet());
        return lasers;
    }

    private SubscribeLaserMsg getSubscribeLaserMsg(int laserId)
    {
        // The message mirrors the current map. A missing id yields subscribed false with skip 0,
        // so callers must update the map before calling this.
        Integer skipMsg = _subscribedLasers.get(Integer.valueOf(laserId));
        if (skipMsg == null)
        {
            return new SubscribeLaserMsg().setLaserId(laserId).setSubscribed(false).setSkipMsg(0);
        }

        return new SubscribeLaserMsg().setLaserId(laserId).setSubscribed(true).setSkipMsg(skipMsg.intValue());
    }

    public void subscribeLaser(int laserId, int skipMsg)
    {
        // A repeat call replaces the skip count and sends again; for example, subscribeLaser(2, 3)
        // sends laser 2 as subscribed with skip 3.
        _subscribedLasers.put(laserId, skipMsg);
        _conn.send(getSubscribeLaserMsg(laserId));
    }

    public void unsubscribeLaser(int laserId)
    {
        if (isLaserSubscribed(laserId))
        {
            // Removal comes first so the message reads as unsubscribed, for example laser 2 with
            // skip 0; ids that were never subscribed send nothing.
            _subscribedLasers.remove(laserId);
            _conn.send(getSubscribeLaserMsg(laserId));
        }
    }

    public void subscribeOdometry()
    {
        _odometrySubscribed = true;
        _conn.send(getSubscribeDataMsg());
    }

    public void unsubscribeOdometry()
    {
        _odometrySubscribed = false;
        _conn.send(getSubscribeDataMsg());
    }

    public void subscribeCommandedVelocity()
    {
        _commandedVelocitySubscribed = true;
        _conn.send(getSubscribeDataMsg());
    }

    public void unsubscribeCommandedVelocity()
    {
        _commandedVelocitySubscribed = false;
        _conn.send(getSubscribeDataMsg());
    }

    public void subscribeRobotPose()
    {
        _poseSubscribed = true;
        _conn.send(getSubscribeDataMsg());
    }

    public void unsubscribeRobotPose()
    {
        _poseSubscribed = false;
        _conn.send(getSubscribeDataMsg());
    }

    public void unsubscribeAll()
    {
        for(int laserId:getSubscribedLasers())
        {
            unsubscribeLaser(laserId);
        }

        // Sends one laser message per subscribed laser, then one data message with all three flags
        // false, even if none was set.
        this._commandedVelocitySubscribed=false;
        this._odometrySubscribed=false;
        this._poseSubscribed=false;

        _conn.send(getSubscribeDataMsg());
    }

}
