/*
 * Encodes a subscribe-laser message as a four-byte laser id, one subscribed byte and a four-byte
 * skip count, nine bytes in all, under the SUBSCRIBE_LASER type.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeLaserMsg;

public class SubscribeLaserMsgEncoder extends AbstractMsgEncoder<SubscribeLaserMsg> {
    public SubscribeLaserMsgEncoder(EncryptionState encryptionState) {
        super(MsgType.SUBSCRIBE_LASER, encryptionState);
    }

    @Override
    public  void encodeImpl(SubscribeLaserMsg msg, MsgBufferWriter out) {
        out.putInt(msg.getLaserId());
        // The int expression picks the int overload, and 1 or 0 always passes its range check.
        out.putByte(msg.isSubscribed() ? 1 : 0);
        out.putInt(msg.getSkipMsg());
    }
}
