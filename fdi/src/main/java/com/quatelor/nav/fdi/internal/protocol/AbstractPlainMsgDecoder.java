/*
 * Wraps the raw ByteBuffer in a MsgBufferReader for subclass body decoders, with no decryption
 * step. Any exception thrown while reading becomes a DecoderException.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.comm.codec.Decoder;
import com.quatelor.comm.codec.DecoderException;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;

import java.nio.ByteBuffer;

public abstract class AbstractPlainMsgDecoder<T> extends Decoder<ByteBuffer, Object>
{

    @Override
    protected Object decodeImpl(ByteBuffer in) throws DecoderException
    {
        try{
            return decodeImpl(new MsgBufferReader(in));
        }catch(Exception ex){
            throw new DecoderException("Decoding the message failed",ex);
        }
    }

    protected abstract T decodeImpl(MsgBufferReader in);

}
