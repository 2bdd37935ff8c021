/*
 * Checks the interface-version matching rules, job states looked up by id, the defaults of the
 * basic robot type, and NavUtil's time text, angular distance and rounding.
 */
package com.quatelor.nav.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.robot.DriveType;

import org.junit.Test;

public class ProviderValuesTest {

	@Test
	public void interfaceVersionRules() {
		final NavInterfaceVersion server = new NavInterfaceVersion(2, 3);
		// As a server, 2.3 accepts a client of its own major whose minor is not above 3: 2.1
		// passes, while 2.4 and 3.0 fail.
		assertTrue(server.isVersionMatchingAsServer(new NavInterfaceVersion(2, 1)));
		assertFalse(server.isVersionMatchingAsServer(new NavInterfaceVersion(2, 4)));
		assertFalse(server.isVersionMatchingAsServer(new NavInterfaceVersion(3, 0)));
		assertEquals("2.3", server.toString());
		// a client accepts a server of its major with a minor no lower than its own
		assertTrue(new NavInterfaceVersion(2, 1).isVersionMatchingAsClient(server));
		// Reversed, 2.3 as a client rejects the server 2.1 because its minor is lower.
		assertFalse(server.isVersionMatchingAsClient(new NavInterfaceVersion(2, 1)));
		final NavInterfaceVersion specific = new NavInterfaceVersion(2, 3, 5);
		// The three-part 2.3.5 as a client rejects a plain 2.3 but accepts an exact copy of
		// itself.
		assertFalse(specific.isVersionMatchingAsClient(server));
		assertTrue(specific.isVersionMatchingAsClient(new NavInterfaceVersion(specific)));
		assertEquals("2.3.5", specific.toString());
	}

	@Test
	public void jobStatesById() {
		// Id 6 maps to EXTERNAL_STOP, which is both finished and an error; an unknown id such as
		// 99 maps to INVALID.
		final NavJob job = new NavJob(RobotJobState.fromId(6), 4);
		assertEquals(RobotJobState.EXTERNAL_STOP, job.getState());
		assertTrue(job.getState().isFinished() && job.getState().isError());
		assertEquals(RobotJobState.INVALID, RobotJobState.fromId(99));
		assertFalse(RobotJobState.CANCELLED.isError());
		assertTrue(job.compareTo(new NavJob(RobotJobState.QUEUED, 9)) < 0);
	}

	@Test
	public void basicRobotTypeDefaults() {
		final BasicRobotType type = new BasicRobotType(7);
		assertEquals("(7)", type.toString());
		assertEquals(38, type.hashCode());
		assertEquals(DriveType.HOLONOMIC, type.getDriveType());
		// Equality ignores the second constructor argument.
		assertEquals(type, new BasicRobotType(7, "other"));
	}

	@Test
	public void timeTextAndAngularDistance() {
		// 90061001 ms splits into 86400000 (1 d) + 3600000 (1 h) + 60000 (1 m) + 1001 (1.001 s).
		assertEquals("1d 1h 1m 1.001s", NavUtil.millisTimeString(90061001));
		// Below one second the value is shown in ms, while -1500 ms keeps its sign in seconds.
		assertEquals("999ms", NavUtil.millisTimeString(999));
		assertEquals("-1.500s", NavUtil.millisTimeString(-1500));
		// 3 and -3 are 6 rad apart directly, but only 2pi - 6, about 0.283, the short way round.
		assertEquals(2 * Math.PI - 6, NavUtil.angularDistance(3, -3), 1e-12);
		// halves away from zero, other values to the nearest
		assertEquals(-2.0, NavUtil.lrint(-1.5), 0.0);
		assertEquals(-1.0, NavUtil.lrint(-1.3), 0.0);
		assertEquals(-1.0, NavUtil.lrint(-1.0), 0.0);
		assertEquals(3.0, NavUtil.lrint(2.5), 0.0);
	}
}
