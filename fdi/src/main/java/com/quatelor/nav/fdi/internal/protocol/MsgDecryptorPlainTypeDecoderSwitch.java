/*
 * Acts as the second switch on the encrypted path: it decrypts the payload with AES-CTR using the
 * shared key, reads the first decrypted byte as the message type, and hands the rest of the buffer
 * to the decoder for that type.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.comm.codec.Decoder;
import com.quatelor.comm.codec.DecoderException;
import com.quatelor.comm.codec.SwitchInfo;
import com.quatelor.comm.codec.bytebuffer.ByteBufferUtils;
import com.quatelor.nav.encryption.provider.AESCTR;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MsgDecryptorPlainTypeDecoderSwitch extends Decoder<ByteBuffer, SwitchInfo<MsgType, ByteBuffer>>
{

    private static final Logger LOG = LoggerFactory.getLogger(MsgDecryptorPlainTypeDecoderSwitch.class);

    private EncryptionState _encryptionState;

    public MsgDecryptorPlainTypeDecoderSwitch(EncryptionState encryptionState)
    {
        _encryptionState = encryptionState;
    }

    @Override
    public SwitchInfo<MsgType, ByteBuffer> decodeImpl(ByteBuffer in) throws DecoderException
    {
        ByteBuffer inDec;
        // Encrypted input is refused outright until the shared EncryptionState reports itself
        // valid.
        if (!_encryptionState.isValid())
        {
            throw new DecoderException("Encryption is not valid, failed to decode. ");
        }
        try
        {
            inDec = AESCTR.decrypt(in, _encryptionState.getSharedKey());
        } catch (InvalidKeyException e)
        {
            // The key error is logged, then rethrown as a DecoderException so the decode chain
            // sees a single failure type.
            LOG.warn("Could not decrypt incoming message as key seems invalid. ");
            throw new DecoderException("Could not decrypt incoming message as key seems invalid. ", e);
        }
        byte msgTypeId = inDec.get();
        MsgType type = MsgType.fromId(msgTypeId);
        // The slice is taken after the type byte was read, so the chosen decoder receives only the
        // message body.
        return new SwitchInfo<MsgType, ByteBuffer>(type, ByteBufferUtils.slice(inDec));
    }

}
