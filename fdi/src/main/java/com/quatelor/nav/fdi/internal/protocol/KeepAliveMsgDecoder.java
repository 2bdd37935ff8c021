/*
 * Decodes a keep-alive message, which has no payload, so nothing is read from the buffer.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.KeepAliveMsg;

public class KeepAliveMsgDecoder extends AbstractPlainMsgDecoder<KeepAliveMsg>
{

    @Override
    protected KeepAliveMsg decodeImpl(MsgBufferReader in)
    {
        return new KeepAliveMsg();
    }

}
