/*
 * Writes a CommandedVelocityMsg body as four doubles, the velocity's x, y and theta and then its
 * timestamp, under message type DATA_CMD_VELOCITY.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferWriter;
import com.quatelor.nav.fdi.internal.protocol.msg.CommandedVelocityMsg;
import com.quatelor.nav.fdi.internal.protocol.msg.MsgType;

public class CommandedVelocityMsgEncoder extends AbstractMsgEncoder<CommandedVelocityMsg>
{

    public CommandedVelocityMsgEncoder(EncryptionState encryptionState)
    {
        super(MsgType.DATA_CMD_VELOCITY, encryptionState);
    }

    @Override
    public void encodeImpl(CommandedVelocityMsg msg, MsgBufferWriter out)
    {
        CommandedVelocity vel = msg.getCommandedVelocity();
        Pose v = vel.getVelocity();
        out.putDouble(v.getX());
        out.putDouble(v.getY());
        out.putDouble(v.getTheta());

        // The field order must match CommandedVelocityMsgDecoder, which reads the same four
        // doubles back in sequence.
        out.putDouble(vel.getTimestamp());
    }

}
