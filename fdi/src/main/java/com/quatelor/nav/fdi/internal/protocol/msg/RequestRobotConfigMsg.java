/*
 * A REQUEST_CONFIG message with no fields beyond its type.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

public class RequestRobotConfigMsg extends AbstractMessage {

    public RequestRobotConfigMsg() {
        super(MsgType.REQUEST_CONFIG);
    }
}
