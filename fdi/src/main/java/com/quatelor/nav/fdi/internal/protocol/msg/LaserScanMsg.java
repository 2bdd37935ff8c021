/*
 * Carries one LaserScan for the DATA_LASER type. The scan is null until setLaserScan is called,
 * and the getter returns the stored reference.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

import com.quatelor.nav.provider.LaserScan;

public class LaserScanMsg extends AbstractMessage {
    private LaserScan _laserScan;

    public LaserScanMsg() {
        super(MsgType.DATA_LASER);
    }

    /**
     * @return the laserScan
     */
    public LaserScan getLaserScan() {
        return _laserScan;
    }

    /**
     * @param laserScan the laserScan to set
     */
    public void setLaserScan(LaserScan laserScan) {
        _laserScan = laserScan;
    }

}
