/*
 * Collects incoming FDI data from the UDP connection and offers it two ways: pushed to
 * DataListener objects and pulled through getters. The constructor registers one handler per
 * message type. Each forwards to a private handle overload that stores the newest value in a
 * SynchronizedObject slot. Pose, laser, odometry and commanded-velocity messages also notify every
 * listener; robot config and Diffie-Hellman public keys are only stored. Laser scans get one slot
 * per laser id, created on first use by either the receive path or a reader.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.comm.Connection;
import com.quatelor.comm.MessageHandler;
import com.quatelor.nav.fdi.DataListener;
import com.quatelor.nav.fdi.FDIConnection;
import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.data.RobotConfig;
import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.fdi.internal.protocol.msg.CommandedVelocityMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.DiffieHellmanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.LaserScanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.LocalizerPoseMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.OdometryMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.RobotConfigMsg;
import com.quatelor.nav.provider.LaserScan;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FDIMessageHandler {

    private FDIConnection               _fdiConn;

    /**
     * A concurrent map, because slots are created both on the receive path and from caller threads
     * in the laser getters.
     */
    private  Map<Integer,SynchronizedObject<LaserScan>> _lastLaserScans = new ConcurrentHashMap<>();
    private final SynchronizedObject<Odometry> _syncOdo              = new SynchronizedObject<>();
    private final SynchronizedObject<CommandedVelocity> _syncCmdVelocity = new SynchronizedObject<>();
    private final SynchronizedObject<RobotPose> _syncRobotPose = new SynchronizedObject<>();
    private final SynchronizedObject<RobotConfig> _syncRobotConfig 	  = new SynchronizedObject<>();
    private final SynchronizedObject<byte[]> _syncDHPublicKey = new SynchronizedObject<>();

    /**
     * Copy-on-write, so notification loops iterate a snapshot while listeners are added from other
     * threads.
     */
    private List<DataListener> _listeners = new CopyOnWriteArrayList<>();
    public FDIMessageHandler(FDIConnection fdiConn)
    {
        _fdiConn = fdiConn;

        // Handlers are registered before any listener can be added, so data that arrives early is
        // still stored even though no listener hears of it.
        _fdiConn.getUdpConnection().addMessageHandler(OdometryMsg.class, new MessageHandler<OdometryMsg>()
        {
            public void handle(Connection connection, OdometryMsg message)
            {
                FDIMessageHandler.this.handle(message);
            }
        });
        _fdiConn.getUdpConnection().addMessageHandler(LaserScanMsg.class, new MessageHandler<LaserScanMsg>()
        {
            public void handle(Connection connection, LaserScanMsg message)
            {
                FDIMessageHandler.this.handle(message);
            }
        });
        _fdiConn.getUdpConnection().addMessageHandler(LocalizerPoseMsg.class, new MessageHandler<LocalizerPoseMsg>()
        {
            public void handle(Connection connection, LocalizerPoseMsg message)
            {
                FDIMessageHandler.this.handle(message);
            }

        });

        _fdiConn.getUdpConnection().addMessageHandler(CommandedVelocityMsg.class, new MessageHandler<CommandedVelocityMsg>()
        {
            public void handle(Connection connection, CommandedVelocityMsg message)
            {
                FDIMessageHandler.this.handle(message);
            }

        });

        _fdiConn.getUdpConnection().addMessageHandler(RobotConfigMsg.class, new MessageHandler<RobotConfigMsg>()
        {
            public void handle(Connection connection, RobotConfigMsg message)
            {
                FDIMessageHandler.this.handle(message);
            }

        });
        _fdiConn.getUdpConnection().addMessageHandler(DiffieHellmanMsg.class, new MessageHandler<DiffieHellmanMsg>()
        {
            public void handle(Connection connection, DiffieHellmanMsg message)
            {
                FDIMessageHandler.this.handle(message);
            }

        });
    }



    public void addListener(DataListener listener)
    {
        // Skips a listener already present by equals, so it is notified once per message.
        if(!_listeners.contains(listener))
        {
            _listeners.add(listener);
        }
    }

    private void handle(RobotConfigMsg message) {
        // Stored only; with no listener callback for robot config, callers read it through
        // getNewRobotConfig.
        _syncRobotConfig.put(message.getRobotConfig());
    }


    private void handle(LocalizerPoseMsg message) {
        _syncRobotPose.put(message.getLocalizerPose());
        for(DataListener listener:_listeners)
        {
            listener.onNewRobotPoseData(message.getLocalizerPose());
        }
    }

    private void handle(LaserScanMsg message)
    {
        LaserScan scan = message.getLaserScan();
        int laserId = scan.getLaserId();
        // If a reader creates the same slot at the same moment, putIfAbsent decides the race. The
        // get that follows returns the winning slot, so the scan and any waiting reader share one
        // object.
        if (!_lastLaserScans.containsKey(laserId))
            _lastLaserScans.putIfAbsent(laserId,new SynchronizedObject<LaserScan>());
        _lastLaserScans.get(laserId).put(scan);
        for(DataListener listener:_listeners)
        {
            listener.onNewLaserData(scan);
        }
    }

    private void handle(OdometryMsg message)
    {
        _syncOdo.put(message.getOdometry());
        for(DataListener listener: _listeners)
        {
            listener.onNewOdometryData(message.getOdometry());
        }
    }

    private void handle(CommandedVelocityMsg message)
    {
        _syncCmdVelocity.put(message.getCommandedVelocity());
        for(DataListener listener: _listeners)
        {
            listener.onNewCmdVelocity(message.getCommandedVelocity());
        }
    }

    private void handle(DiffieHellmanMsg message)
    {
        // Stored only, for getNewDiffieHellmanPartnerPublicKey to collect.
        _syncDHPublicKey.put(message.getPublicKey());
    }

    public Odometry getNewOdometry(long timeout)
    {
        return _syncOdo.getNew(timeout);
    }

    public LaserScan getNewLaserScan(int laserId, long timeout)
    {
        // Creating the slot here lets a caller wait on a laser before its first scan arrives; that
        // scan later lands in this same slot.
        if (!_lastLaserScans.containsKey(laserId))
            _lastLaserScans.putIfAbsent(laserId,new SynchronizedObject<LaserScan>());
        return _lastLaserScans.get(laserId).getNew(timeout);
    }

    public LaserScan getLastLaserScan(int laserId)
    {
        if (!_lastLaserScans.containsKey(laserId))
            _lastLaserScans.putIfAbsent(laserId,new SynchronizedObject<LaserScan>());
        // Uses the same lazy creation as getNewLaserScan, so an unknown id never leads to a lookup
        // on a missing slot.
        return _lastLaserScans.get(laserId).get();
    }

    public RobotPose getLastRobotPose()
    {
        return _syncRobotPose.get();
    }

    public RobotPose getNewRobotPose(long timeout)
    {
        return _syncRobotPose.getNew(timeout);
    }

    public RobotConfig getNewRobotConfig(long timeout)
    {
        return _syncRobotConfig.getNew(timeout);
    }

    public CommandedVelocity getNewCommandedVelocity(long timeout)
    {
        return _syncCmdVelocity.getNew(timeout);
    }

    public byte[] getNewDiffieHellmanPartnerPublicKey(long timeout) {
        return _syncDHPublicKey.getNew(timeout);
    }

    /**
     * Reads the stored odometry directly without a timeout, unlike getNewOdometry.
     */
    public Odometry getLastOdometry() {
        return _syncOdo.get();
    }
    
    public CommandedVelocity getLastCommandedVelocity() {
        return _syncCmdVelocity.get();
    }
}
