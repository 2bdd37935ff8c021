/*
 * Checks the English display names read from the bundle for the four states WORKING, WARNING,
 * ERROR and UNKNOWN.
 */
package com.quatelor.nav.lift;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LiftStateTest {

    @Test
    public void displayNamesComeFromTheBundle() {
        assertEquals("Working", LiftState.WORKING.getDisplayName());
        assertEquals("Warning", LiftState.WARNING.getDisplayName());
        assertEquals("Error", LiftState.ERROR.getDisplayName());
        assertEquals("Unknown", LiftState.UNKNOWN.getDisplayName());
    }
}
