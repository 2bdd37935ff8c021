/*
 * Checks pose parsing and formatting, pose multiplication and inversion, angle normalisation and
 * the closest point on a segment.
 */
package com.quatelor.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class PoseTest {

	private static final double EPS = 1e-12;

	@Test
	public void poseMaths() {
		final Locale locale = Locale.getDefault(Locale.Category.FORMAT);
		// The format locale is pinned to US so the decimal point is a dot, and the finally block
		// restores it even if the assertion fails.
		Locale.setDefault(Locale.Category.FORMAT, Locale.US);
		try {
			assertEquals("x:1.500 y:-2.000 theta:0.700", Pose.parseNavigationPose("<1.5,-2,0.7>").toString());
		} finally {
			Locale.setDefault(Locale.Category.FORMAT, locale);
		}
		final Pose p = new Pose(1, 0, Math.PI / 2);
		// (1,0) plus (1,0) turned a quarter turn gives (1,1), with the heading kept at π/2.
		assertTrue(p.multiply(new Pose(1, 0, 0)).approxEqualsMax(new Pose(1, 1, Math.PI / 2)));
		assertTrue(p.invert().approxEqualsMax(new Pose(0, 1, -Math.PI / 2)));
		assertTrue(p.multiply(p.invert()).approxEqualsMax(new Pose()));
		assertEquals(-Math.PI, NavUtil.normalizeAngle(Math.PI), EPS);
		assertEquals(-Math.PI / 2, NavUtil.normalizeAngle(3 * Math.PI / 2), EPS);

		final Position closest = NavUtil.getClosestPointOnSegment(new Position(0, 0), new Position(2, 0),
				new Position(1, 5));
		assertEquals(1, closest.getX(), EPS);
		assertEquals(0, closest.getY(), EPS);
		// (7,1) lies past the end (2,0), so the result is clamped to that endpoint rather than
		// projected beyond it.
		assertEquals(2, NavUtil.getClosestPointOnSegment(new Position(0, 0), new Position(2, 0),
				new Position(7, 1)).getX(), EPS);
	}
}
