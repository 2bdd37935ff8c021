package com.quatelor.comm.codec.bytebuffer;

import com.quatelor.comm.codec.Encoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Sets the byte order in which the following encoders write the buffer. It writes no bytes.
 */
public class ByteOrderEncoder extends Encoder<Object, ByteBuffer> {

    private final ByteOrder _order;

    public ByteOrderEncoder(ByteOrder order) {
        _order = order;
    }

    @Override
    protected void encodeImpl(Object in, ByteBuffer out) {
        out.order(_order);
    }
}
