package com.quatelor.comm.codec.bytebuffer;

import com.quatelor.comm.codec.Decoder;
import com.quatelor.comm.codec.DecoderException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Checks that the buffer starts with a header and ends with a footer, and returns the bytes between
 * them. The footer is looked for only at the very end, so the bytes between may contain it.
 */
public class EnclosingTokenDecoder extends Decoder<ByteBuffer, ByteBuffer> {

    private final String _header;

    private final String _footer;

    private final byte[] _headerBytes;

    private final byte[] _footerBytes;

    /**
     * @param header
     *            the ASCII text the buffer must start with
     * @param footer
     *            the ASCII text the buffer must end with
     */
    public EnclosingTokenDecoder(String header, String footer) {
        _header = header;
        _footer = footer;
        _headerBytes = header.getBytes(StandardCharsets.US_ASCII);
        _footerBytes = footer.getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    protected ByteBuffer decodeImpl(ByteBuffer in) throws DecoderException {
        final int start = in.position();
        final int end = in.limit();
        if (end - start < _headerBytes.length + _footerBytes.length) {
            throw new DecoderException("Message of " + (end - start) + " bytes is too short for \"" + _header
                    + "\" and \"" + _footer + "\"");
        }
        if (!matches(in, start, _headerBytes)) {
            throw new DecoderException("Message does not start with \"" + _header + "\"");
        }
        if (!matches(in, end - _footerBytes.length, _footerBytes)) {
            throw new DecoderException("Message does not end with \"" + _footer + "\"");
        }
        final int bodyStart = start + _headerBytes.length;
        return in.slice(bodyStart, end - _footerBytes.length - bodyStart).order(in.order());
    }

    private static boolean matches(ByteBuffer in, int index, byte[] token) {
        for (int i = 0; i < token.length; i++) {
            if (in.get(index + i) != token[i]) {
                return false;
            }
        }
        return true;
    }
}
