/*
 * Carries a RobotPose for the DATA_LOCALIZER_POSE type, starting from a default RobotPose. The
 * getter returns the stored object, so changes to it alter the message.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

import com.quatelor.nav.fdi.data.RobotPose;

public class LocalizerPoseMsg extends AbstractMessage {
    private RobotPose _robotPose = new RobotPose();

    public LocalizerPoseMsg() {
        super(MsgType.DATA_LOCALIZER_POSE);
    }

    /**
     * @return the localizerPose
     */
    public RobotPose getLocalizerPose() {
        return _robotPose;
    }

    /**
     * @param pose the localizerPose to set
     */
    public void setRobotPose(RobotPose pose) {
        _robotPose = pose;
    }

}
