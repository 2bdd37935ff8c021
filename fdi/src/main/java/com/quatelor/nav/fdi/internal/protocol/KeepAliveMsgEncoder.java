/*
 * Encodes keep-alive messages under the KEEP_ALIVE type with the shared encryption state; there is
 * no payload, so encodeImpl writes nothing.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.KeepAliveMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;

public class KeepAliveMsgEncoder extends AbstractMsgEncoder<KeepAliveMsg>
{

    public KeepAliveMsgEncoder(EncryptionState encryptionState)
    {
        super(MsgType.KEEP_ALIVE, encryptionState);
    }

    @Override
    public void encodeImpl(KeepAliveMsg msg, MsgBufferWriter out)
    {
        return; // KeepAliveMsg has no payload
    }

}
