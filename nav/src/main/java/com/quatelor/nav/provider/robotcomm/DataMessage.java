/*
 * Base for platform messages that carry the id of the request they answer, next to the host time
 * stamp kept by PlatformMessage.
 */
package com.quatelor.nav.provider.robotcomm;

public abstract class DataMessage extends PlatformMessage {

    private static final long serialVersionUID = 8042786177182895301L;

    private final int _requestId;

    public DataMessage(double timestampHost, int requestId) {
        super(timestampHost);
        _requestId = requestId;
    }

    public int getRequestId() {
        return _requestId;
    }
}
