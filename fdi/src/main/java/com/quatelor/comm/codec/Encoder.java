package com.quatelor.comm.codec;

/**
 * Writes an input into a given output, such as a message into a byte buffer. Encoders chain with
 * {@link #concat(Encoder)}.
 * 
 * @param <I>
 *            the input type
 * @param <O>
 *            the output type
 */
public abstract class Encoder<I, O> {

    /**
     * @param in
     *            the input
     * @param out
     *            the output to write to
     * @throws EncoderException
     *             if the input cannot be encoded
     */
    protected abstract void encodeImpl(I in, O out) throws EncoderException;

    /**
     * @param in
     *            the input
     * @param out
     *            the output to write to
     * @throws EncoderException
     *             if the input cannot be encoded
     */
    public final void encode(I in, O out) throws EncoderException {
        encodeImpl(in, out);
    }

    /**
     * @param next
     *            the encoder that runs after this one
     * @return an encoder that runs this one and then the next, on the same input and output
     */
    public Encoder<I, O> concat(final Encoder<? super I, ? super O> next) {
        final Encoder<I, O> first = this;
        return new Encoder<I, O>() {
            @Override
            protected void encodeImpl(I in, O out) throws EncoderException {
                first.encode(in, out);
                next.encode(in, out);
            }
        };
    }
}
