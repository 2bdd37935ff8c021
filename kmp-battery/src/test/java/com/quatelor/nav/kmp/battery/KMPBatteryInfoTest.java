/*
 * Tests that makeUnreliable downgrades only a measured battery reading, while one without readings
 * stays disconnected.
 */
package com.quatelor.nav.kmp.battery;

import static org.junit.Assert.assertEquals;

import com.quatelor.nav.robot.ConnectionState;

import org.junit.Test;

public class KMPBatteryInfoTest {

	@Test
	public void onlyMeasuredReadingsBecomeUnreliable() {
		KMPBatteryInfo none = new KMPBatteryInfo();
		// Without readings the state of charge is -1, and the reliability stays DISCONNECTED even
		// after makeUnreliable.
		assertEquals(-1.0, none.getStateOfCharge(), 0.0);
		none.makeUnreliable();
		assertEquals(ConnectionState.DISCONNECTED, none.getReliability());

		KMPBatteryInfo measured = new KMPBatteryInfo(0.8, 0.95, true, false);
		assertEquals(0.8, measured.getStateOfCharge(), 0.0);
		assertEquals(0.95, measured.getStateOfHealth(), 0.0);
		assertEquals(ConnectionState.CONNECTED, measured.getReliability());
		// A CONNECTED reading becomes UNRELIABLE.
		measured.makeUnreliable();
		assertEquals(ConnectionState.UNRELIABLE, measured.getReliability());
	}
}
