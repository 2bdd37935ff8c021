/*
 * Lists each message type with its wire id and whether it is marked as encrypted. fromId maps a
 * received id byte back to its type.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

/**
 * All valid message types for communication with KMP
 */
public enum MsgType {
    UNKNOWN(0, false),

    VERSION(1, false),

    SUBSCRIBE_DATA(2, true),

    DATA_ODOMETRY(3, true),

    DATA_CMD_VELOCITY(4, true),

    DATA_LASER(5, true),

    REQUEST_CONFIG(6, true),

    DATA_LASER_CONFIG(7, true),

    SUBSCRIBE_LASER(8, true),

    KEEP_ALIVE(9, false),

    DATA_LOCALIZER_POSE(10, true),

    /**
     * UNKNOWN, VERSION, KEEP_ALIVE and this type are the ones marked unencrypted.
     */
    DIFFIE_HELLMAN_REQUEST(11, false);

    private final int _value;
    private final boolean _encrypted;

    private MsgType(int value, boolean encrypted) {
        _value = value;
        _encrypted = encrypted;
    }

    public final int getValue() {
        return _value;
    }

    public boolean isEncrypted() {
        return _encrypted;
    }

    public static MsgType fromId(byte id) {
        for (MsgType type : values()) {
            // The byte is widened to int, so ids 0 to 11 match their entries. Any other id,
            // including a negative byte, falls through to UNKNOWN rather than null.
            if (type.getValue() == id) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
