package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.provider.LaserSnapshot;

/**
 * LIDAR snapshot message.
 */
public final class LaserSnapshotMessage extends DataMessage {

    private static final long serialVersionUID = -1177164347023790063L;

    private LaserSnapshot _snapshot;

    /**
     * @param timestampHost    time stamp of the snapshot
     * @param requestId        LIDAR request id
     * @param robotId          id of the robot
     * @param snapshot         actual LIDAR data for snapshot
     */
    public LaserSnapshotMessage(double timestampHost, int requestId, int robotId, LaserSnapshot snapshot) {
        super(timestampHost, requestId);
        // Snapshots always request acknowledgement.
        setAcknowledgeRequired(true);
        _snapshot = snapshot;
        // The robot id is set after construction because it is not part of the base constructors.
        setRobotId(robotId);
    }

    /**
     * @return snapshot
     */
    public LaserSnapshot getSnapshot() {
        return _snapshot;
    }

}
