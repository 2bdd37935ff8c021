/*
 * Decodes a subscribe-data message body from one flag byte. Bit 0 sets odometry, bit 1 commanded
 * velocity and bit 2 robot pose, which is the same bit order the matching encoder writes.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.ByteFlags;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeDataMsg;

public class SubscribeDataMsgDecoder extends AbstractPlainMsgDecoder<SubscribeDataMsg> {
    @Override
    protected SubscribeDataMsg decodeImpl(MsgBufferReader in) {
        SubscribeDataMsg msg = new SubscribeDataMsg();
        ByteFlags flags = in.getFlags();
        msg.setOdometrySubscribed(flags.getFlag(0));
        msg.setCommandedVelocitySubscribed(flags.getFlag(1));
        msg.setRobotPoseSubscribed(flags.getFlag(2));
        return msg;
    }
}
