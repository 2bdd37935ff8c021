/*
 * Reads protocol fields in order from a ByteBuffer, and each getter advances the position by the
 * field's size. Flags come as one byte wrapped in ByteFlags, and a pose comes as three doubles.
 */
package com.quatelor.nav.fdi.internal.protocol.buffer;

import com.quatelor.nav.Pose;

import java.nio.ByteBuffer;

public class MsgBufferReader extends MsgBuffer {
    public MsgBufferReader(ByteBuffer in) {
        super(in);
    }

    public int getInt() {
        return _byteBuffer.getInt();
    }

    public byte getByte() {
        return _byteBuffer.get();
    }

    public short getShort() {
        return _byteBuffer.getShort();
    }

    public ByteFlags getFlags() {
        return new ByteFlags(_byteBuffer.get());
    }

    public double getDouble() {
        return _byteBuffer.getDouble();
    }

    public float getFloat() {
        return _byteBuffer.getFloat();
    }

    public Pose getNavPose() {
        // Java evaluates arguments left to right, so the doubles fill x, y and theta in the order
        // putNavPose writes them.
        return new Pose(getDouble(), getDouble(), getDouble());
    }
}
