/*
 * Holds which laser id to address, whether the subscription is on, and a skip count, starting at
 * 0, false and 0. The setters return the message so they chain.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

/**
 * Used to subscribe to a specific laser
 */
public class SubscribeLaserMsg extends AbstractMessage {
    private int _laserId = 0;
    /**
     * Encoded as a single byte, 1 or 0, and decoding treats any positive byte as true.
     */
    private boolean _subscribed = false;
    /**
     * Sent as a four-byte int after the subscribed byte, and no range is checked here or in the
     * codec.
     */
    private int _skipMsg = 0;

    public SubscribeLaserMsg() {
        super(MsgType.SUBSCRIBE_LASER);
    }

    public int getLaserId() {
        return _laserId;
    }

    public SubscribeLaserMsg setLaserId(int laserId) {
        _laserId = laserId;
        return this;
    }

    public boolean isSubscribed() {
        return _subscribed;
    }

    public SubscribeLaserMsg setSubscribed(boolean enabled) {
        _subscribed = enabled;
        return this;
    }

    public int getSkipMsg() {
        return _skipMsg;
    }

    public SubscribeLaserMsg setSkipMsg(int skipMsg) {
        _skipMsg = skipMsg;
        return this;
    }
}
