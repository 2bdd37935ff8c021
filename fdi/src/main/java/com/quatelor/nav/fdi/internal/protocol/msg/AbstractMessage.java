/*
 * Base for each protocol message, storing the MsgType that its subclass passes to the constructor.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

public class AbstractMessage {
    private MsgType _msgType = null;

    public AbstractMessage(MsgType type) {
        _msgType = type;
    }

    public MsgType getMessageType() {
        return _msgType;
    }
}
