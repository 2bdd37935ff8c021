/*
 * Checks a relative motion: the goal pose stored under "goalPose", the velocity override with its
 * dynamics limits and validation, and that a copy keeps the settings made before it.
 */
package com.quatelor.nav.rel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.quatelor.nav.Pose;
import com.quatelor.nav.XYTheta;

public class RelativeMotionTest {

	@Test
	public void relativeMotionWithDynamics() {
		final RelativeMotion motion = RelativeMotions.relative(1, 0, Math.PI / 2)
				.setVelocityOverride(new XYTheta(.5, .5, .5));
		assertEquals(new Pose(1, 0, Math.PI / 2), motion.getParameters().get("goalPose", Pose.class));
		assertEquals(0.5, motion.getMaxVelocity(), 0);
		assertEquals(1.0, motion.getMaxDeceleration(), 0);
		// An override with a zero x component is rejected.
		assertThrows(IllegalArgumentException.class, () -> motion.setVelocityOverride(new XYTheta(0, 1, 1)));
		// No timeout has been set yet, so reading it throws instead of giving a default.
		assertThrows(IllegalArgumentException.class, () -> motion.getTimeout());

		final RelativeMotion copy = motion.setTimeout(30).setGoalAccuracyTrans(0.05).copy();
		assertEquals(new XYTheta(.5, .5, .5), copy.getVelocityOverride());
		assertEquals(30, copy.getTimeout());
		assertEquals(0.05, copy.getGoalAccuracyTrans(), 0);
		assertTrue(copy.getGoalPose().approxEqualsMax(new Pose(1, 0, Math.PI / 2)));
	}
}
