/*
 * Holds the text tokens that mark the start and end of each incoming frame for the decoder chain.
 */
package com.quatelor.nav.fdi.internal.protocol;

public final class MsgConstants
{

    private MsgConstants()
    {
        // private constructor
    }

    public static final String HEADER = "fdifdi";

    public static final String FOOTER = "idfidf";

}
