package com.quatelor.comm.codec;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes each message with the encoder added for its class.
 */
public class SwitchEncoder extends Encoder<Object, ByteBuffer> {

    private final Map<Class<?>, Encoder<?, ByteBuffer>> _encoders = new HashMap<>();

    /**
     * @param messageClass
     *            the exact class of the messages
     * @param encoder
     *            the encoder for them
     * @return this, so calls can be chained
     */
    public <T> SwitchEncoder addEncoder(Class<T> messageClass, Encoder<? super T, ByteBuffer> encoder) {
        _encoders.put(messageClass, encoder);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void encodeImpl(Object in, ByteBuffer out) throws EncoderException {
        final Encoder<Object, ByteBuffer> encoder = (Encoder<Object, ByteBuffer>) _encoders.get(in.getClass());
        if (encoder == null) {
            throw new EncoderException("No encoder registered for " + in.getClass().getName());
        }
        encoder.encode(in, out);
    }
}
