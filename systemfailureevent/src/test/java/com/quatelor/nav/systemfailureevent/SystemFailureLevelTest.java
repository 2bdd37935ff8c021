/*
 * Checks that SystemFailureLevel.fromString accepts "WARNING" and the text from ERROR.getString(),
 * and rejects lower case with a fixed message.
 */
package com.quatelor.nav.systemfailureevent;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SystemFailureLevelTest
{
    @Test
    public void parsesLevelsCaseSensitively()
    {
        assertEquals(SystemFailureLevel.WARNING, SystemFailureLevel.fromString("WARNING"));
        assertEquals(SystemFailureLevel.ERROR, SystemFailureLevel.fromString(SystemFailureLevel.ERROR.getString()));
        try
        {
            SystemFailureLevel.fromString("warning");
            // An AssertionError is not an IllegalArgumentException, so the catch below lets it
            // fail the test.
            throw new AssertionError("lower case accepted");
        }
        catch (final IllegalArgumentException e)
        {
            assertEquals("Could not create SystemFailureLevel from:warning", e.getMessage());
        }
    }
}
