/*
 * Writes a laser scan as the laser id, the sensor config, ranges and remission as count-prefixed
 * float arrays, the laser pose, the robot pose, then translational velocity, rotational velocity
 * and timestamp; LaserScanMsgDecoder reads the same sequence, so a change must be made in both.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.LaserScanMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;
import com.quatelor.nav.provider.LaserConfig;
import com.quatelor.nav.provider.LaserScan;

public class LaserScanMsgEncoder extends AbstractMsgEncoder<LaserScanMsg>
{

    public LaserScanMsgEncoder(EncryptionState encryptionState)
    {
        super(MsgType.DATA_LASER, encryptionState);
    }

    @Override
    public void encodeImpl(LaserScanMsg msg, MsgBufferWriter out)
    {
        LaserScan laserScan = msg.getLaserScan();
        out.putInt(laserScan.getLaserId());
        encodeLaserConfig(laserScan.getConfig(), out);
        encodeFloatArray(laserScan.getScannedRanges(), out);
        encodeFloatArray(laserScan.getRemission(), out);
        out.putNavPose(laserScan.getLaserPose());
        out.putNavPose(laserScan.getRobotPose());
        out.putDouble(laserScan.getTv());
        out.putDouble(laserScan.getRv());
        out.putDouble(laserScan.getTimestamp());
    }

    /**
     * Writes seven fields: an int type id, five doubles, then an int remission mode, which the
     * decoder passes to the LaserConfig constructor in this order.
     */
    private void encodeLaserConfig(LaserConfig laserConfig, MsgBufferWriter out)
    {
        out.putInt(laserConfig.getLaserTypeId());
        out.putDouble(laserConfig.getStartAngle());
        out.putDouble(laserConfig.getFov());
        out.putDouble(laserConfig.getAngularResolution());
        out.putDouble(laserConfig.getMaximumRange());
        out.putDouble(laserConfig.getAccuracy());
        out.putInt(laserConfig.getRemissionMode());
    }

    private void encodeFloatArray(float[] data, MsgBufferWriter out)
    {
        // The int count lets the decoder size its array; an empty array is written as count 0 with
        // no floats after it.
        out.putInt(data.length);
        for (int i = 0; i < data.length; i++)
        {
            out.putFloat(data[i]);
        }
    }

}
