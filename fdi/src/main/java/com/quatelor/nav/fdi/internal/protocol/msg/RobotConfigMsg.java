package com.quatelor.nav.fdi.internal.protocol.msg;

import com.quatelor.nav.fdi.data.RobotConfig;

/**
 * Data object for the RobotConfig
 *
 */
public class RobotConfigMsg extends AbstractMessage {
    /**
     * Sent under the DATA_LASER_CONFIG id (7). The getter returns the stored instance.
     */
    private RobotConfig _robotConfig = new RobotConfig();


    public RobotConfigMsg() {
        super(MsgType.DATA_LASER_CONFIG);
    }

    /**
     * @return the robotConfig
     */
    public RobotConfig getRobotConfig() {
        return _robotConfig;
    }


    /**
     * @param robotConfig the robotConfig to set
     */
    public void setRobotConfig(RobotConfig robotConfig) {
        _robotConfig = robotConfig;
    }
}
