/*
 * Checks a location's string form, and that a negative last constructor argument means no sensor
 * data while 0 means sensor data is present.
 */
package com.quatelor.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LocationTest {

	@Test
	public void locationValue() {
		final Pose pose = new Pose(3, 4, 0.5);
		final Location location = new Location(1, 2, "A", pose, -1);
		assertFalse(location.hasSensorData());
		assertEquals("NavigationLocation(locationid = 1, mapid = 2, name = A, sensor data = false, posx = 3.0, "
				+ "posy = 4.0, postheta = 0.5)", location.toString());
		assertTrue(new Location(1, 2, "A", pose, 0).hasSensorData());
		// withPose rejects a null pose with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> location.withPose(null));
	}
}
