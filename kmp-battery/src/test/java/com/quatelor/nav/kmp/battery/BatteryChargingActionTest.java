/*
 * Tests that copying a BatteryChargingAction keeps its charging command and description, and that
 * changing the copy's description leaves the original untouched.
 */
package com.quatelor.nav.kmp.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.kmp.battery.BatteryChargingAction.BatteryChargingCommand;

import org.junit.Test;

public class BatteryChargingActionTest {

    @Test
    public void copyKeepsCommandAndDescription() {
        // setDescription returns a BatteryChargingAction, so it chains after the constructor.
        BatteryChargingAction start = new BatteryChargingAction(BatteryChargingCommand.START_CHARGING).setDescription("charge at dock");
        BatteryChargingAction copy = start.copy();
        assertTrue(copy.isStartChargingCommand());
        assertEquals("charge at dock", copy.getDescription());

        // The description belongs to each instance, so changing it on the copy leaves the
        // original's text in place.
        copy.setDescription("other");
        assertEquals("charge at dock", start.getDescription());
        // A STOP_CHARGING action still reads as not starting after a copy.
        assertFalse(new BatteryChargingAction(BatteryChargingCommand.STOP_CHARGING).copy().isStartChargingCommand());
    }
}
