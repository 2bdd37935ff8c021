/*
 * Rebuilds a RobotConfig from the layout RobotConfigMsgEncoder writes. Each laser has an int id, a
 * flag byte, six pose doubles and two int beam limits. A vertex count and x,y doubles per vertex
 * follow for the shape.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.fdi.data.RobotConfig;
import com.quatelor.nav.fdi.data.RobotShape;
import com.quatelor.nav.fdi.data.Vector2d;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.RobotConfigMsg;

public class RobotConfigMsgDecoder extends AbstractPlainMsgDecoder<RobotConfigMsg>
{

    @Override
    protected RobotConfigMsg decodeImpl(MsgBufferReader in)
    {
        RobotConfigMsg msg = new RobotConfigMsg();
        RobotConfig robotConfig = new RobotConfig();
        // The laser count takes one byte on the wire, while the vertex count below takes a full
        // int.
        int numLasers = in.getByte();
        for (int i = 0; i < numLasers; i++)
        {
            int laserId = in.getInt();
            RobotConfig.LaserConfig singleLaserConfig = robotConfig.addLaserConfig(laserId);
            // Any positive flag byte counts as flipped; the encoder sets flag 0 of a ByteFlags for
            // this.
            singleLaserConfig.setIsFlipped(in.getByte() > 0);
            singleLaserConfig.setPosePhi(in.getDouble());
            singleLaserConfig.setPoseTheta(in.getDouble());
            singleLaserConfig.setPosePsi(in.getDouble());
            singleLaserConfig.setPoseX(in.getDouble());
            singleLaserConfig.setPoseY(in.getDouble());
            singleLaserConfig.setPoseZ(in.getDouble());
            singleLaserConfig.setFirstUsableBeam(in.getInt());
            singleLaserConfig.setLastUsableBeam(in.getInt());
        }
        int numVertices = in.getInt();
        RobotShape shape = new RobotShape();
        for (int i = 0; i < numVertices; i++)
        {
            // Because arguments evaluate left to right, x is read before y.
            Vector2d p = new Vector2d(in.getDouble(), in.getDouble());
            shape.addVertice(p);
        }
        robotConfig.setShape(shape);
        msg.setRobotConfig(robotConfig);
        return msg;
    }
}
