/*
 * Decodes a subscribe-laser body in the order the encoder writes it: an int laser id, a subscribed
 * byte, then an int skip count.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.SubscribeLaserMsg;

public class SubscribeLaserMsgDecoder extends AbstractPlainMsgDecoder<SubscribeLaserMsg> {
    @Override
    protected SubscribeLaserMsg decodeImpl(MsgBufferReader in) {
        SubscribeLaserMsg msg = new SubscribeLaserMsg();
        msg.setLaserId(in.getInt());
        // Any positive byte counts as subscribed, and zero or a negative byte reads as false.
        msg.setSubscribed(in.getByte() > 0);
        msg.setSkipMsg(in.getInt());
        return msg;
    }
}
