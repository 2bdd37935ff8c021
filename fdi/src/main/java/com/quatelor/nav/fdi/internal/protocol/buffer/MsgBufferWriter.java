/*
 * Writes protocol fields into a ByteBuffer at its current position. Each put advances the position
 * and returns the writer so calls chain. putShort and the int overload of putByte check the range
 * first and throw IllegalArgumentException rather than truncating. Message type and encryption
 * type go in as single bytes, and a pose as three doubles, which is the layout the reader expects.
 */
package com.quatelor.nav.fdi.internal.protocol.buffer;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fdi.internal.protocol.MsgEncryptionType;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;

import java.nio.ByteBuffer;

public class MsgBufferWriter extends MsgBuffer {
    public MsgBufferWriter(ByteBuffer output) {
        super(output);
    }

    public MsgBufferWriter(int bufferLen) {
        super(ByteBuffer.allocate(bufferLen));
    }

    public MsgBufferWriter putShort(int in) {
        // For 40000 this throws, where a plain short cast would have stored -25536.
        if (in < Short.MIN_VALUE || in > Short.MAX_VALUE) {
            throw new java.lang.IllegalArgumentException("Short value is not in range [-32768,32767]. ");
        }
        _byteBuffer.putShort((short) in);
        return this;
    }

    public MsgBufferWriter putByte(int in) {
        if (in < Byte.MIN_VALUE || in > Byte.MAX_VALUE) {
            throw new java.lang.IllegalArgumentException("Byte value is not in range [-128,127]. ");
        }
        _byteBuffer.put((byte) in);
        return this;
    }

    /**
     * This overload takes a byte that is already in range, so it skips the check. Calls such as
     * putByte(1) with an int argument select the int overload instead.
     */
    public MsgBufferWriter putByte(byte value) {
        _byteBuffer.put(value);
        return this;
    }

    public MsgBufferWriter putBytes(byte[] bytes) {
        _byteBuffer.put(bytes);
        return this;
    }

    public MsgBufferWriter putInt(int value) {
        _byteBuffer.putInt(value);
        return this;
    }

    public MsgBufferWriter putString(String str) {
        // Writes the bytes from String.getBytes in the platform default charset, with no length
        // prefix or terminator.
        _byteBuffer.put(str.getBytes());
        return this;
    }

    public MsgBufferWriter putMsgEncryptionType(MsgEncryptionType msgEncryptionType) {
        // The cast keeps only the low eight bits of the enum's value.
        putByte((byte)msgEncryptionType.getValue());
        return this;
    }

    public MsgBufferWriter putMsgType(MsgType msgType) {
        putByte((byte)msgType.getValue());
        return this;
    }

    /**
     * Package-private, so only the buffer package can move the write position.
     */
    void position(int pos) {
        _byteBuffer.position(pos);
    }

    public MsgBufferWriter putFlags(ByteFlags flags) {
        _byteBuffer.put(flags.getByte());
        return this;
    }

    public MsgBufferWriter putDouble(double val) {
        _byteBuffer.putDouble(val);
        return this;
    }

    public MsgBufferWriter putNavPose(Pose pose) {
        putDouble(pose.getX());
        putDouble(pose.getY());
        putDouble(pose.getTheta());
        return this;
    }

    public MsgBufferWriter putFloat(float f) {
        _byteBuffer.putFloat(f);
        return this;
    }
}
