/*
 * Tests LiftAction defaults, copying, and the range checks on height and speed.
 */
package com.quatelor.nav.lift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class LiftActionTest {

    @Test
    public void storesHeightSpeedTimeoutAndRejectsOutOfRangeValues() {
        final LiftAction action = new LiftAction(LiftAction.Command.DOWN).setSpeed(0.5).setTimeout(10);
        final LiftAction copy = action.copy();
        // A DOWN action has height 0, an UP action has the largest double, and speed defaults to
        // 1.0 when not set.
        assertEquals(0.0, copy.getHeight(), 0);
        assertEquals(0.5, copy.getSpeed(), 0);
        assertEquals(10, copy.getTimeout());
        assertEquals(1.0, new LiftAction(LiftAction.Command.UP).getSpeed(), 0);
        assertEquals(Double.MAX_VALUE, new LiftAction(LiftAction.Command.UP).getHeight(), 0);

        try {
            // A height below 0 raises IllegalArgumentException with exactly this message.
            new LiftAction(-1);
            fail("negative height accepted");
        } catch (IllegalArgumentException e) {
            assertEquals("height must be greater or equal than 0", e.getMessage());
        }
        // Speeds of 0 and above 1 are refused, and a refused value leaves the earlier speed of 0.5
        // in place.
        for (double speed : new double[] { 0.0, 1.1 }) {
            try {
                action.setSpeed(speed);
                fail("speed " + speed + " accepted");
            } catch (IllegalArgumentException e) {
                assertEquals(0.5, action.getSpeed(), 0);
            }
        }
    }
}
