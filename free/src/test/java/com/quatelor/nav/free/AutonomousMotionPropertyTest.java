/*
 * Tests that AutonomousMotionProperty parses goal accuracy text, keeps it through a copy turned to
 * an orientation, and refuses blending. It also checks that its texts are found through the graph
 * property Messages lookup.
 */
package com.quatelor.nav.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fleet.graph.properties.lang.Messages;

import org.junit.Test;

public class AutonomousMotionPropertyTest {

	@Test
	public void parsesAccuracyCopiesWithOrientationAndRefusesBlending() {
		final AutonomousMotionProperty p = new AutonomousMotionProperty();
		// The second value is written in degrees and read back in radians, and the original text
		// is kept for copies.
		p.setGoalAccuracy("0.05,2");
		assertEquals(0.05, p.getGoalAccuracyTrans(), 1e-12);
		assertEquals(Math.toRadians(2), p.getGoalAccuracyRot(), 1e-12);

		// The orientation is passed in radians and stored as the goal orientation string "90.0".
		final AutonomousMotionProperty copy = (AutonomousMotionProperty) p.getCopyWithOrientation(Math.PI / 2);
		assertEquals("90.0", copy.getGoalOris());
		assertEquals(Math.PI / 2, copy.getGoalOrientations(null).get(0), 1e-12);
		assertEquals("0.05,2", copy.getGoalAccuracy());

		assertFalse(p.isBlendingSupported());
		// Blending is refused twice over: isBlendingSupported is false, and getBlendingContext
		// throws UnsupportedOperationException.
		try {
			p.getBlendingContext(new Pose(0, 0, 0), new Pose(1, 0, 0));
			fail("blending context of an autonomous motion");
		} catch (UnsupportedOperationException e) {
			// expected
		}
		// the bundle of free is registered with the graph property texts
		assertEquals("Goal accuracy", Messages.getString("AutonomousMotionProperty_GoalAccuracy_name"));
	}
}
