/*
 * Checks how an action command is built: the helper appends an exclusive-skill flag to the
 * parameter string, and the message built from it has a short text form, requires acknowledgement
 * and maps ACTION to its wire code.
 */
package com.quatelor.nav.provider.robotcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandOrRequestMessageTest {

    @Test
    public void encodesAnActionForThePlatform() {
        String parameter = CommandOrRequestHelper.getActionParameterEncoded("MOTION=fwd;", true);
        assertEquals("MOTION=fwd;ExclusiveSkill=true;", parameter);

        CommandOrRequestMessage msg = new CommandOrRequestMessage(5, CommandOrRequestType.ACTION, parameter, false);
        assertEquals("ACTION ID 5 fwd", msg.toString());
        assertTrue(msg.isAcknowledgeRequired());
        assertEquals("10", msg.getCommandOrRequestType().getCommandOrRequestType());
        // A CANCEL message built with a null parameter still renders its type and id.
        assertEquals("CANCEL ID 6", new CommandOrRequestMessage(6, CommandOrRequestType.CANCEL, null, true).toString());
    }
}
