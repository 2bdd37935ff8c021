/*
 * A KEEP_ALIVE message with no payload beyond its type.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

public class KeepAliveMsg extends AbstractMessage {

    public KeepAliveMsg() {
        super(MsgType.KEEP_ALIVE);
    }

}
