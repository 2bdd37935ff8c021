/*
 * Checks a graph-change command and its copies: the ids and description it carries, the defaults
 * it sets and that a copy can change apart from the original.
 */
package com.quatelor.nav.fleet;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.quatelor.parameters.IValueParameter;

public class ChangeGraphCommandTest
{
    @Test
    public void changeAndLeaveGraphCommands()
    {
        final ChangeGraphCommand change = new ChangeGraphCommand(3, 7).setDescription("to hall 3");
        // The same checks run on the command and on its copy, so copy() must carry every field.
        for (final ChangeGraphCommand c : Arrays.asList(change, change.copy()))
        {
            assertEquals(3, c.getGraphId());
            assertEquals(7, c.getLastNodeId());
            // No next node was given, so it defaults to the last node id, 7.
            assertEquals(7, c.getNextNodeId());
            assertEquals(Boolean.TRUE,
                    ((IValueParameter<?>) c.getParameters().get("UpdateGoal")).getValue());
            assertEquals("to hall 3", c.getDescription());
        }
        // Changing the copy's next node to 8 leaves the original at 7, so the copy shares no
        // state.
        final ChangeGraphCommand copy = change.copy().setNextNodeId(8);
        assertEquals(8, copy.getNextNodeId());
        assertEquals(7, change.getNextNodeId());
        assertEquals("leave", new RemoveFromGraphCommand().setDescription("leave").copy().getDescription());
    }
}
