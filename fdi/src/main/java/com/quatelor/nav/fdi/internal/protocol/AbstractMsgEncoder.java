/*
 * Frames typed messages into a ByteBuffer and leaves only the body to subclasses. Each frame is
 * the header, an encryption marker and then the footer at the end. The message type picks the
 * path: plain frames write the type field and body directly. Encrypted frames first build them in
 * a separate buffer, then pass that buffer to AESCTR.encrypt with the shared key from
 * EncryptionState.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.comm.codec.Encoder;
import com.quatelor.comm.codec.EncoderException;
import com.quatelor.nav.encryption.provider.AESCTR;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;

public abstract class AbstractMsgEncoder<T> extends Encoder<T, ByteBuffer>
{

    private MsgType _msgType;

    /**
     * Held by reference and checked on every encrypted encode, so a key set on this object after
     * construction applies to later messages.
     */
    private EncryptionState _encryptionState;

    public AbstractMsgEncoder(MsgType type, EncryptionState encryptionState)
    {
        _msgType = type;
        _encryptionState = encryptionState;
    }

    protected void encodeImpl(T in, ByteBuffer out) throws EncoderException
    {
        if (_msgType.isEncrypted())
        {
            encodeEncrypted(in, out);
        }
        else
        {
            encodePlain(in, out);
        }
    }

    private void encodePlain(T in, ByteBuffer out) throws EncoderException
    {
        MsgBufferWriter bufferWriter = new MsgBufferWriter(out);
        bufferWriter.putBytes(MsgConstants.HEADER.getBytes());

        bufferWriter.putMsgEncryptionType(MsgEncryptionType.PLAIN);
        bufferWriter.putMsgType(_msgType);
        encodeImpl(in, bufferWriter);
        bufferWriter.putBytes(MsgConstants.FOOTER.getBytes());

    }

    private void encodeEncrypted(T in, ByteBuffer out) throws EncoderException
    {
        // Throws before any byte is written to out when no shared key is set.
        if (!_encryptionState.isValid())
        {
            throw new EncoderException("Failed to encrypt message. "
                    + "The encryption state is not valid (Key exchange might have failed)");
        }
        MsgBufferWriter bufferWriter = new MsgBufferWriter(out);
        bufferWriter.putBytes(MsgConstants.HEADER.getBytes());
        bufferWriter.putMsgEncryptionType(MsgEncryptionType.ENCRYPTED);

        // Sized after the header and marker are written, so the plain part gets only the room left
        // in out; for example, capacity 1024 at position 10 gives 1014 bytes.
        ByteBuffer plainByteBuffer = ByteBuffer.allocate(out.capacity() - out.position());
        // Copies out's byte order so multi-byte fields inside the encrypted part match the plain
        // layout.
        plainByteBuffer.order(out.order());

        MsgBufferWriter plainBufferWriter = new MsgBufferWriter(plainByteBuffer);
        plainBufferWriter.putMsgType(_msgType);
        encodeImpl(in, plainBufferWriter);

        try
        {
            AESCTR.encrypt(plainBufferWriter.getByteBuffer(), bufferWriter.getByteBuffer(),
                    _encryptionState.getSharedKey());
        }
        catch (InvalidKeyException e)
        {
            throw new EncoderException("Failed to encrypt message", e);
        }

        bufferWriter.putBytes(MsgConstants.FOOTER.getBytes());

    }

    protected abstract void encodeImpl(T in, MsgBufferWriter out) throws EncoderException;

}
