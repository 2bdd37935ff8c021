/*
 * Serialises a RobotConfig under DATA_LASER_CONFIG. For each laser it writes the id, the flipped
 * flag, orientation and position doubles, and the usable beam range. The robot's outline follows
 * as a list of vertices.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.data.RobotConfig;
import com.quatelor.nav.fdi.data.RobotShape;
import com.quatelor.nav.fdi.data.Vector2d;
import com.quatelor.nav.fdi.internal.protocol.buffer.ByteFlags;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;
import com.quatelor.nav.fdi.internal.protocol.msg.RobotConfigMsg;

public class RobotConfigMsgEncoder extends AbstractMsgEncoder<RobotConfigMsg>
{

    public RobotConfigMsgEncoder(EncryptionState encryptionState)
    {
        super(MsgType.DATA_LASER_CONFIG, encryptionState);
    }

    @Override
    public void encodeImpl(RobotConfigMsg msg, MsgBufferWriter out)
    {
        RobotConfig config = msg.getRobotConfig();
        // The count is written as one byte to match the decoder's getByte, while the vertex count
        // later uses putInt.
        out.putByte(config.getLaserConfigs().size());
        for (RobotConfig.LaserConfig laserConfig : config.getLaserConfigs())
        {
            out.putInt(laserConfig.getLaserId());
            // Only flag 0 is set; RobotConfigMsgDecoder reads the whole byte and treats any
            // positive value as flipped.
            out.putFlags(new ByteFlags().setFlag(0, laserConfig.isFlipped()));
            out.putDouble(laserConfig.getPosePhi());
            out.putDouble(laserConfig.getPoseTheta());
            out.putDouble(laserConfig.getPosePsi());
            out.putDouble(laserConfig.getPoseX());
            out.putDouble(laserConfig.getPoseY());
            out.putDouble(laserConfig.getPoseZ());
            out.putInt(laserConfig.getFirstUsableBeam());
            out.putInt(laserConfig.getLastUsableBeam());
        }
        RobotShape shape = config.getShape();
        // Each vertex is two doubles, x then y, after this int count; an empty shape writes count
        // 0 and nothing else.
        out.putInt(shape.getVertices().size());
        for (Vector2d v : shape.getVertices())
        {
            out.putDouble(v.getX());
            out.putDouble(v.getY());
        }
    }

}
