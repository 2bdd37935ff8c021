/*
 * Checks that a measured battery reading reports its values as connected and turns unreliable on
 * request. A reading built without values stays disconnected.
 */
package com.quatelor.nav.kmp.omnimove.battery;

import static org.junit.Assert.assertEquals;

import com.quatelor.nav.robot.ConnectionState;

import org.junit.Test;

public class KMPomniMoveBatteryInfoTest
{

    @Test
    public void measuredReadingBecomesUnreliable()
    {
        KMPomniMoveBatteryInfo measured = new KMPomniMoveBatteryInfo(0.8, 0.95, true, false);
        assertEquals(0.8, measured.getStateOfCharge(), 0.0);
        assertEquals(0.95, measured.getStateOfHealth(), 0.0);
        assertEquals(ConnectionState.CONNECTED, measured.getReliability());
        // A connected reading drops to UNRELIABLE.
        measured.makeUnreliable();
        assertEquals(ConnectionState.UNRELIABLE, measured.getReliability());

        KMPomniMoveBatteryInfo none = new KMPomniMoveBatteryInfo();
        // With no reading, makeUnreliable leaves the state at DISCONNECTED.
        none.makeUnreliable();
        assertEquals(ConnectionState.DISCONNECTED, none.getReliability());
    }
}
