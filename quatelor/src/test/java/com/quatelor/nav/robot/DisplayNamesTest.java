/*
 * Checks the display names of the robot state enums against the message bundle, and enum lookup by
 * numeric id or by name, where each name lookup accepts only the spelling that enum uses.
 */
package com.quatelor.nav.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.Test;

import com.quatelor.nav.Reliability;
import com.quatelor.nav.command.MapZoneInfluence;

public class DisplayNamesTest {

	@Test
	public void enumsShowBundleTexts() {
		final ResourceBundle bundle = ResourceBundle.getBundle("com.quatelor.nav.lang.messages");
		assertEquals(bundle.getString("Reliability.reliable"), Reliability.RELIABLE.getDisplayName());
		assertEquals(bundle.getString("SafetyBehavior.slow"), SafetyBehavior.SLOW.getDisplayName());
		assertEquals(bundle.getString("CommandableState.temorarlyNotCommandable"),
				CommandableState.TEMPORARILY_NOT_COMMANDABLE.getDisplayName());

		// every key the enums use is in the bundle: no display name falls back to its key
		final List<String> names = new ArrayList<>();
		for (final Reliability r : Reliability.values()) {
			names.add(r.getDisplayName());
		}
		for (final SafetyState s : SafetyState.values()) {
			names.add(s.getDisplayName());
		}
		for (final SafetyBehavior s : SafetyBehavior.values()) {
			names.add(s.getDisplayName());
		}
		for (final ConnectionState c : ConnectionState.values()) {
			names.add(c.getDisplayName());
		}
		for (final CommandableState c : CommandableState.values()) {
			names.add(c.getDisplayName());
		}
		for (final CollisionAvoidanceState c : CollisionAvoidanceState.values()) {
			names.add(c.getTypeName());
		}
		// 23 is the total number of constants over the six enums; adding or removing a constant
		// changes it.
		assertEquals(23, names.size());
		for (final String name : names) {
			// The offending name is the failure message, so a failing run shows which entry fell
			// back.
			assertFalse(name, name.contains("."));
		}
	}

	@Test
	public void enumsByIdOrName() {
		// Id 1 maps to SLOWING_DOWN; an id with no constant, such as 9, throws.
		assertEquals(CollisionAvoidanceState.SLOWING_DOWN, CollisionAvoidanceState.fromTypeId(1));
		assertThrows(IllegalArgumentException.class, () -> CollisionAvoidanceState.fromTypeId(9));
		assertEquals(DriveType.HOLONOMIC, DriveType.withName("HOLONOMIC"));
		// withName accepts only the exact constant name, so lower case is rejected.
		assertThrows(IllegalArgumentException.class, () -> DriveType.withName("holonomic"));
		assertEquals(MapZoneInfluence.STOP_INSIDE_MAPZONE, MapZoneInfluence.fromName("stopInsideMapzone"));
		// MapZoneInfluence is looked up by its camel-case name, so the constant name itself is
		// rejected.
		assertThrows(IllegalArgumentException.class, () -> MapZoneInfluence.fromName("STOP_INSIDE_MAPZONE"));
	}
}
