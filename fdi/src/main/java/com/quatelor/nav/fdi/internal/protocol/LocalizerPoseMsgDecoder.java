/*
 * Reads a localizer pose message as a pose followed by a timestamp double, the order
 * LocalizerPoseMsgEncoder writes them.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.LocalizerPoseMsg;

public class LocalizerPoseMsgDecoder extends AbstractPlainMsgDecoder<LocalizerPoseMsg>
{

    @Override
    protected LocalizerPoseMsg decodeImpl(MsgBufferReader in)
    {
        LocalizerPoseMsg msg = new LocalizerPoseMsg();
        // Java evaluates constructor arguments left to right, so the pose is read before the
        // timestamp.
        RobotPose pose = new RobotPose(in.getNavPose(), in.getDouble());
        msg.setRobotPose(pose);
        return msg;
    }

}
