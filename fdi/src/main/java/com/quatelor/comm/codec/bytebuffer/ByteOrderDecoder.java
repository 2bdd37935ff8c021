package com.quatelor.comm.codec.bytebuffer;

import com.quatelor.comm.codec.Decoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Sets the byte order in which the following decoders read the buffer.
 */
public class ByteOrderDecoder extends Decoder<ByteBuffer, ByteBuffer> {

    private final ByteOrder _order;

    public ByteOrderDecoder(ByteOrder order) {
        _order = order;
    }

    @Override
    protected ByteBuffer decodeImpl(ByteBuffer in) {
        return in.order(_order);
    }
}
