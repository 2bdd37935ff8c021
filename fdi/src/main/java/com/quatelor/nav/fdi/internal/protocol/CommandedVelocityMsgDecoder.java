/*
 * Decodes a commanded-velocity body as four doubles, in the order CommandedVelocityMsgEncoder
 * writes them.
 */
package com.quatelor.nav.fdi.internal.protocol;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fdi.data.CommandedVelocity;
import com.quatelor.nav.fdi.internal.protocol.buffer.MsgBufferReader;
import com.quatelor.nav.fdi.internal.protocol.msg.CommandedVelocityMsg;

public class CommandedVelocityMsgDecoder extends AbstractPlainMsgDecoder<CommandedVelocityMsg>
{

    @Override
    protected CommandedVelocityMsg decodeImpl(MsgBufferReader in)
    {
        CommandedVelocityMsg msg = new CommandedVelocityMsg();
        // Java evaluates arguments left to right, so the first three reads go to the Pose
        // constructor in read order and the fourth becomes the timestamp.
        CommandedVelocity vel = new CommandedVelocity(new Pose(in.getDouble(),in.getDouble(),in.getDouble()),in.getDouble());
        msg.setCommandedVelocity(vel);
        return msg;
    }

}
