/*
 * Tests the AutonomousMotion built by AutonomousMotions: its parameter keys, the goal pose and
 * accuracy surviving a copy, and its link to a goal location, which is dropped once a goal pose is
 * set directly.
 */
package com.quatelor.nav.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.Location;
import com.quatelor.nav.Pose;

import org.junit.Test;

public class AutonomousMotionTest {

	@Test
	public void storesGoalPoseAndAccuracyAndDropsTheLocationOnANewPose() {
		final AutonomousMotion m = AutonomousMotions.autonomous(1, 2, Math.PI / 2).setGoalAccuracyTrans(0.05);
		// Each key must be in the command's parameter set, and the assertion message names any key
		// that is missing.
		for (String key : new String[] { "CommandDescription", "relVel", "relAcc", "relDec", "queueableMotion",
				"goalPose", "goalAccuracyTranslational" }) {
			assertTrue(key, m.getParameters().contains(key));
		}
		assertEquals(new Pose(1, 2, Math.PI / 2), m.getGoalPose());
		// Built from a bare pose, the motion has no goal location.
		assertNull(m.getGoalLocation());
		final AutonomousMotion copy = m.copy();
		assertEquals(new Pose(1, 2, Math.PI / 2), copy.getGoalPose());
		assertEquals(0.05, copy.getGoalAccuracyTrans(), 0);

		final Location loc = new Location(3, 1, "station", new Pose(4, 5, 0), 0);
		// Built from a location, the motion keeps that same Location instance and takes its pose
		// as the goal pose.
		final AutonomousMotion toLoc = AutonomousMotions.autonomous(loc);
		assertSame(loc, toLoc.getGoalLocation());
		assertEquals(new Pose(4, 5, 0), toLoc.getGoalPose());
		// Setting a pose directly clears the location.
		toLoc.setGoalPose(new Pose(6, 7, 0));
		assertNull(toLoc.getGoalLocation());
	}
}
