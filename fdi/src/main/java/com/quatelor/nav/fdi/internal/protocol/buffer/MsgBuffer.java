/*
 * Base for the message reader and writer, holding the ByteBuffer they share. The no-argument
 * constructor allocates a 255-byte heap buffer.
 */
package com.quatelor.nav.fdi.internal.protocol.buffer;

import java.nio.ByteBuffer;

public abstract class MsgBuffer {
    protected static final int DATE_TIME_LENGTH = 14;

    private static final int DEFAULT_BYTES = 255;

    protected final ByteBuffer _byteBuffer;

    public MsgBuffer() {
        this(ByteBuffer.allocate(DEFAULT_BYTES));
    }

    public MsgBuffer(ByteBuffer in) {
        _byteBuffer = in;
    }

    public ByteBuffer getByteBuffer() {
        return _byteBuffer;
    }

    /**
     * This is the ByteBuffer's own position, so it counts bytes consumed or written from the
     * buffer's start.
     */
    public int position() {
        return _byteBuffer.position();
    }
}
