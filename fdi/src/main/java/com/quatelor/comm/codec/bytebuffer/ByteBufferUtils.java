package com.quatelor.comm.codec.bytebuffer;

import java.nio.ByteBuffer;

/**
 * Helpers for byte buffers.
 */
public final class ByteBufferUtils {

    private ByteBufferUtils() {
        // static helpers only
    }

    /**
     * @param in
     *            the buffer; its position is not moved
     * @return the bytes from the position to the limit of the buffer as a new buffer starting at 0,
     *         in the byte order of the given buffer
     */
    public static ByteBuffer slice(ByteBuffer in) {
        // slice() alone would reset the order to big-endian.
        return in.slice().order(in.order());
    }
}
