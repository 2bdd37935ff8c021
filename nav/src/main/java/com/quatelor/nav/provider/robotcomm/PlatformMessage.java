package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.provider.NavUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class PlatformMessage extends AbstractMessage {

    private static final long serialVersionUID = -8943729754014058359L;

    /**
     * Formats in the JVM default time zone. Not thread-safe, so it is used under its own lock.
     */
    private static final SimpleDateFormat TIMESTAMPFORMAT = new SimpleDateFormat("HH:mm:ss.SSS");

    /**
     * Seconds on the sender's clock; getTimestampHostString scales it to milliseconds.
     */
    protected double _timestampHost;
    /**
     * Seconds on this system's clock, taken when the object is constructed.
     */
    protected double _timestampReceive;

    /**
     * @param timestampHost time-stamp which is assigned by the AGV
     */
    public PlatformMessage(double timestampHost) {
        this._timestampHost = timestampHost;
        // Taken at construction, including for messages created locally rather than received.
        this._timestampReceive = NavUtil.getTimeOfDay();
    }

    /**
     * Defensive copy constructor.
     *
     * @param src the source message whose content is copied
     */
    public PlatformMessage(PlatformMessage src) {
        super(src);
        this._timestampHost = src._timestampHost;
        // The receive time is copied, not renewed, so a copy keeps the original's time.
        this._timestampReceive = src._timestampReceive;
    }

    /**
     * Returns the time-stamp assigned by the platform, e.g. the host of the Communication/PLC or in earliest case the perception of the vehicle.
     * <p>
     * Since it is assigned by the remote source, <b>it shall not be used for comparisons with local timestamps!</b>
     *
     * @return time-stamp assigned by the sender of this message
     */
    public double getTimestampHost() {
        return _timestampHost;
    }

    /**
     * Returns the formatted time-stamp assigned by the platform, e.g. the host of the Communication/PLC or in earliest case the perception of the vehicle.
     * <p>
     * Since it is assigned by the remote source, <b>it shall not be used for comparisons with local timestamps!</b>
     *
     * @return time-stamp assigned by the sender of this message
     */
    public String getTimestampHostString() {
        // For example, 3600.5 seconds becomes 3600500 milliseconds. Anything finer than a
        // millisecond is cut off by the cast.
        synchronized (TIMESTAMPFORMAT) {
            return TIMESTAMPFORMAT.format(new Date((long) (1000 * _timestampHost)));
        }
    }

    /**
     * Returns the time-stamp assigned by the current system.
     *
     * @return time-stamp assigned on receive in this system
     */
    public double getTimestampReceive() {
        return _timestampReceive;
    }
}
