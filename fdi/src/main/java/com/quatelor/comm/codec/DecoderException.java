package com.quatelor.comm.codec;

/**
 * The input of a {@link Decoder} could not be decoded.
 */
public class DecoderException extends Exception {

    private static final long serialVersionUID = 1L;

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
