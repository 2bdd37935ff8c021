/*
 * Encodes odometry under DATA_ODOMETRY as the pose, then the velocity (also written as a nav
 * pose), then the timestamp.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;
import com.quatelor.nav.fdi.internal.protocol.msg.OdometryMsg;

public class OdometryMsgEncoder extends AbstractMsgEncoder<OdometryMsg>
{

    public OdometryMsgEncoder(EncryptionState encryptionState)
    {
        super(MsgType.DATA_ODOMETRY, encryptionState);
    }

    @Override
    public void encodeImpl(OdometryMsg msg, MsgBufferWriter out)
    {
        Odometry odo = msg.getOdometry();
        // This order must match OdometryMsgDecoder, which passes the two poses and the timestamp
        // to the Odometry constructor in this sequence.
        out.putNavPose(odo.getPose());
        out.putNavPose(odo.getVelocity());
        out.putDouble(odo.getTimestamp());
    }

}
