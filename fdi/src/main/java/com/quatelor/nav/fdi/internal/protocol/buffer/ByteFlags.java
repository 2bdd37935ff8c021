/*
 * Treats one byte as eight boolean flags addressed by bit index 0 to 7, and setFlag returns the
 * same instance so calls can chain.
 */
package com.quatelor.nav.fdi.internal.protocol.buffer;

public class ByteFlags {
    private byte _byte;

    public ByteFlags() {
        this((byte) 0);
    }

    public ByteFlags(byte in) {
        _byte = in;
    }

    public boolean getFlag(int bitIndex) {
        // For bit 7 the mask still gives 128, which is greater than 0, so the top bit reads true.
        if ((_byte & (1 << bitIndex)) > 0) {
            return true;
        }
        return false;
    }

    public ByteFlags setFlag(int bitIndex, boolean set) {
        byte mask = (byte) (1 << bitIndex);
        _byte = set ? (byte) (_byte | mask) : (byte) (_byte & ~mask);
        return this;
    }

    public byte getByte() {
        return _byte;
    }
}
