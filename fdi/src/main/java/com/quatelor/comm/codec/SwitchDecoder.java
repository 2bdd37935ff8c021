package com.quatelor.comm.codec;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a key with a selector decoder, then decodes the rest with the decoder added for that key.
 */
public class SwitchDecoder extends Decoder<ByteBuffer, Object> {

    private final Decoder<ByteBuffer, ? extends SwitchInfo<?, ByteBuffer>> _selector;

    private final Map<Object, Decoder<ByteBuffer, ?>> _decoders = new HashMap<>();

    /**
     * @param selector
     *            reads the key and hands on the rest of the input
     */
    public SwitchDecoder(Decoder<ByteBuffer, ? extends SwitchInfo<?, ByteBuffer>> selector) {
        _selector = selector;
    }

    /**
     * @param key
     *            the key as the selector returns it
     * @param decoder
     *            decodes the rest of the input for that key
     * @return this, so calls can be chained
     */
    public SwitchDecoder addDecoder(Object key, Decoder<ByteBuffer, ?> decoder) {
        _decoders.put(key, decoder);
        return this;
    }

    @Override
    protected Object decodeImpl(ByteBuffer in) throws DecoderException {
        final SwitchInfo<?, ByteBuffer> info = _selector.decode(in);
        final Decoder<ByteBuffer, ?> decoder = _decoders.get(info.getKey());
        if (decoder == null) {
            throw new DecoderException("No decoder registered for " + info.getKey());
        }
        return decoder.decode(info.getValue());
    }
}
