/*
 * Encodes a subscribe-data message as one flag byte under the SUBSCRIBE_DATA type, and passes the
 * given encryption state to the base encoder.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.ByteFlags;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeDataMsg;

public class SubscribeDataMsgEncoder extends AbstractMsgEncoder<SubscribeDataMsg> {
    public SubscribeDataMsgEncoder(EncryptionState encryptionState) {
        super(MsgType.SUBSCRIBE_DATA, encryptionState);
    }


    @Override
    public void encodeImpl(SubscribeDataMsg msg, MsgBufferWriter out) {
        // Starts from zero, so a subscription left false stays a cleared bit. With only odometry
        // and pose subscribed, the byte is binary 101, which is 5.
        ByteFlags flags = new ByteFlags();
        flags.setFlag(0, msg.isOdometrySubscribed());
        flags.setFlag(1, msg.isCommandedVelocitySubscribed());
        flags.setFlag(2, msg.isRobotPoseSubscribed());
        out.putFlags(flags);
    }
}
