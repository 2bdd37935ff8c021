package com.quatelor.comm.codec;

/**
 * Turns an input into an output, such as received bytes into a message. Decoders chain with
 * {@link #concat(Decoder)}.
 * 
 * @param <I>
 *            the input type
 * @param <O>
 *            the output type
 */
public abstract class Decoder<I, O> {

    /**
     * @param in
     *            the input
     * @return the decoded output
     * @throws DecoderException
     *             if the input cannot be decoded
     */
    protected abstract O decodeImpl(I in) throws DecoderException;

    /**
     * @param in
     *            the input
     * @return the decoded output
     * @throws DecoderException
     *             if the input cannot be decoded
     */
    public final O decode(I in) throws DecoderException {
        return decodeImpl(in);
    }

    /**
     * @param next
     *            the decoder that gets the output of this one
     * @return a decoder that runs this one and then the next on its output
     */
    public <P> Decoder<I, P> concat(final Decoder<? super O, P> next) {
        final Decoder<I, O> first = this;
        return new Decoder<I, P>() {
            @Override
            protected P decodeImpl(I in) throws DecoderException {
                return next.decode(first.decode(in));
            }
        };
    }
}
