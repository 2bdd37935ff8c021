/*
 * Encodes a localizer pose under DATA_LOCALIZER_POSE as the pose and then its timestamp, matching
 * the read order of LocalizerPoseMsgDecoder.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.data.RobotPose;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.LocalizerPoseMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;

public class LocalizerPoseMsgEncoder extends AbstractMsgEncoder<LocalizerPoseMsg>
{

    public LocalizerPoseMsgEncoder(EncryptionState encryptionState)
    {
        super(MsgType.DATA_LOCALIZER_POSE, encryptionState);
    }

    @Override
    public void encodeImpl(LocalizerPoseMsg msg, MsgBufferWriter out)
    {
        RobotPose pose = msg.getLocalizerPose();
        // The pose goes first and the timestamp second; swapping them would make the decoder read
        // the timestamp bytes as part of the pose.
        out.putNavPose(pose.getPose());
        out.putDouble(pose.getTimestamp());
    }

}
