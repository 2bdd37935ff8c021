/*
 * Checks that only a start command enables charging, so stop and null both disable it. It also
 * checks that a copy keeps the command and the description.
 */
package com.quatelor.nav.kmp.omnimove.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.kmp.omnimove.battery.BatteryChargingAction.BatteryChargingCommand;

import org.junit.Test;

public class BatteryChargingActionTest
{

    @Test
    public void chargingEnabledOnlyForStartAndCopyKeepsDescription()
    {
        // setDescription returns the action itself, so the chained result can be assigned.
        BatteryChargingAction start = new BatteryChargingAction(BatteryChargingCommand.START_CHARGING).setDescription("charge at dock");
        assertTrue(start.isChargingEnabled());
        assertFalse(new BatteryChargingAction(BatteryChargingCommand.STOP_CHARGING).isChargingEnabled());
        // A null command is accepted by the constructor and reads as disabled.
        assertFalse(new BatteryChargingAction(null).isChargingEnabled());

        BatteryChargingAction copy = start.copy();
        assertTrue(copy.isChargingEnabled());
        // The description travels with the copied parameters.
        assertEquals("charge at dock", copy.getDescription());
    }
}
