/*
 * Reads odometry as two nav poses followed by a timestamp, the order in which OdometryMsgEncoder
 * writes them.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.data.Odometry;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.OdometryMsg;

public class OdometryMsgDecoder extends AbstractPlainMsgDecoder<OdometryMsg>
{

    @Override
    protected OdometryMsg decodeImpl(MsgBufferReader in)
    {
        OdometryMsg msg = new OdometryMsg();
        // Arguments are evaluated left to right, so the first pose read becomes the first
        // constructor argument, which matches getPose on the encoder side.
        Odometry odo = new Odometry(in.getNavPose(), in.getNavPose(), in.getDouble());
        msg.setOdometry(odo);
        return msg;
    }
}
