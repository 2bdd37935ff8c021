/*
 * Reads a laser scan in the exact order LaserScanMsgEncoder writes it: laser id, laser config,
 * count-prefixed float arrays for ranges and remission, laser and robot poses, then translational
 * velocity, rotational velocity and timestamp.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.LaserScanMsg;
import com.quatelor.nav.provider.LaserConfig;
import com.quatelor.nav.provider.LaserScan;

import java.util.Arrays;

public class LaserScanMsgDecoder extends AbstractPlainMsgDecoder<LaserScanMsg>
{

    /**
     * Caps the first allocation, so a large size field does not reserve the whole array before any
     * floats are read.
     */
    private static final int INITIAL_ARRAY_CAPACITY = 1024;

    @Override
    protected LaserScanMsg decodeImpl(MsgBufferReader in)
    {
        LaserScanMsg msg = new LaserScanMsg();
        int laserId = in.getInt();
        LaserConfig laserConfig = decodeLaserConfig(in);
        float[] range = decodeFloatArray(in);
        float[] remission = decodeFloatArray(in);
        Pose laserPose = in.getNavPose();
        Pose robotPose = in.getNavPose();
        double transVelocity = in.getDouble();
        double rotVelocity = in.getDouble();
        double timestamp = in.getDouble();
        LaserScan laserScan = new LaserScan(laserId, laserConfig, range.length, range, remission.length, remission,
                laserPose, robotPose, transVelocity, rotVelocity, timestamp);
        msg.setLaserScan(laserScan);
        return msg;
    }

    private LaserConfig decodeLaserConfig(MsgBufferReader in)
    {
        return new LaserConfig(in.getInt(), in.getDouble(), in.getDouble(), in.getDouble(),
                in.getDouble(), in.getDouble(), in.getInt());
    }

    private float[] decodeFloatArray(MsgBufferReader in)
    {
        int arraySize = in.getInt();
        if (arraySize < 0)
        {
            throw new IllegalArgumentException("Invalid array size: " + arraySize);
        }
        // Example: a size of 3000 starts at 1024, grows to 2048 at i=1024, then to min(4096,
        // 3000)=3000 at i=2048. If the loop completes, the length equals the declared size, and a
        // size of 0 gives an empty array.
        float[] data = new float[Math.min(arraySize, INITIAL_ARRAY_CAPACITY)];
        for (int i = 0; i < arraySize; i++)
        {
            if (i == data.length)
            {
                // The long cast keeps the doubling from overflowing int before the min with
                // arraySize is taken.
                data = Arrays.copyOf(data, (int) Math.min((long) data.length * 2, arraySize));
            }
            data[i] = in.getFloat();
        }
        return data;
    }
}
