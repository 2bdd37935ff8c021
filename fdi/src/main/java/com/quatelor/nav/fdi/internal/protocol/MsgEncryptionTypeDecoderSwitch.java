/*
 * Acts as the first switch in the decode chain: it reads the encryption marker byte and pairs the
 * resulting type with the remaining buffer.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.comm.codec.Decoder;
import com.quatelor.comm.codec.SwitchInfo;
import com.quatelor.comm.codec.bytebuffer.ByteBufferUtils;

import java.nio.ByteBuffer;

public class MsgEncryptionTypeDecoderSwitch extends Decoder<ByteBuffer, SwitchInfo<MsgEncryptionType, ByteBuffer>>
{

    @Override
    public SwitchInfo<MsgEncryptionType, ByteBuffer> decodeImpl(ByteBuffer in)
    {
        byte msgEncryptionTypeId = in.get();
        MsgEncryptionType type = MsgEncryptionType.fromId(msgEncryptionTypeId);
        // An unrecognised byte still returns a SwitchInfo, with the type UNKNOWN.
        return new SwitchInfo<MsgEncryptionType, ByteBuffer>(type, ByteBufferUtils.slice(in));
    }

}
