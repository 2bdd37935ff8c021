/*
 * Reads one type byte from an unencrypted payload and pairs its MsgType with the remaining bytes,
 * so the plain switch can choose a decoder.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.comm.codec.Decoder;
import com.quatelor.comm.codec.SwitchInfo;
import com.quatelor.comm.codec.bytebuffer.ByteBufferUtils;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;

import java.nio.ByteBuffer;

public class MsgTypeDecoderSwitch extends Decoder<ByteBuffer, SwitchInfo<MsgType, ByteBuffer>>
{

    @Override
    public SwitchInfo<MsgType, ByteBuffer> decodeImpl(ByteBuffer in)
    {
        // The encryption marker was already consumed upstream, so this byte is the message type.
        byte msgTypeId = in.get();
        MsgType type = MsgType.fromId(msgTypeId);
        return new SwitchInfo<MsgType, ByteBuffer>(type, ByteBufferUtils.slice(in));
    }

}
