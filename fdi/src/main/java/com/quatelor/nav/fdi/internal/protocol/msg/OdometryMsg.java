package com.quatelor.nav.fdi.internal.protocol.msg;

import com.quatelor.nav.fdi.data.Odometry;

/**
 * Information about latest odometry data
 */
public class OdometryMsg extends AbstractMessage {
    /**
     * Starts with a default Odometry. The getter returns the stored instance rather than a copy.
     */
    private Odometry _odometry = new Odometry();

    public OdometryMsg() {
        super(MsgType.DATA_ODOMETRY);
    }

    /**
     * @return the odometry
     */
    public Odometry getOdometry() {
        return _odometry;
    }

    /**
     * @param odo the odometry to set
     */
    public OdometryMsg setOdometry(Odometry odo) {
        _odometry = odo;
        return this;
    }

}
