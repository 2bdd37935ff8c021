/*
 * Carries a commanded velocity for the DATA_CMD_VELOCITY type, starting from a default
 * CommandedVelocity.
 */
package com.quatelor.nav.fdi.internal.protocol.msg;

import com.quatelor.nav.fdi.data.CommandedVelocity;

public class CommandedVelocityMsg extends AbstractMessage {

    private CommandedVelocity _commandedVelocity = new CommandedVelocity();

    public CommandedVelocityMsg() {
        super(MsgType.DATA_CMD_VELOCITY);
    }

    /**
     * @return a copy of the commandedVelocity
     */
    public CommandedVelocity getCommandedVelocity() {
        // Callers get a new copy, so changing it leaves the stored value as it was. The setter, by
        // contrast, stores the given reference.
        return new CommandedVelocity(_commandedVelocity);
    }

    /**
     * @param vel the commandedVelocity to set
     */
    public void setCommandedVelocity(CommandedVelocity vel) {
        _commandedVelocity = vel;
    }

}
