/*
 * Maps the one-byte encryption marker at the start of each payload to PLAIN, ENCRYPTED or UNKNOWN.
 */
package com.quatelor.nav.fdi.internal.protocol;

public enum MsgEncryptionType
{
    UNKNOWN((byte) 0),
    PLAIN((byte) 20),
    ENCRYPTED((byte) 21);

    private final byte _value;

    MsgEncryptionType(byte value)
    {
        _value = value;
    }

    public final int getValue()
    {
        return _value;
    }

    public static MsgEncryptionType fromId(byte id)
    {
        for (MsgEncryptionType type : MsgEncryptionType.values())
        {
            if (type.getValue() == id)
            {
                return type;
            }
        }
        // Any byte other than 20 or 21, including 0, maps to UNKNOWN.
        return UNKNOWN;
    }
}
