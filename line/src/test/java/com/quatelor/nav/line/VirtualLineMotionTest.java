/*
 * Checks that a motion built on the line from (0,0) to (1,1) derives its goal pose from the line's
 * end point and direction. Switching to backward orientation turns only the goal heading and
 * leaves the line alone. Recover actions are accepted only in matching condition and action pairs,
 * and they survive a copy.
 */
package com.quatelor.nav.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatelor.nav.OrientationMode;
import com.quatelor.nav.Orientations;
import com.quatelor.nav.Pose;
import com.quatelor.nav.recover.OffPathCondition;
import com.quatelor.nav.recover.ReturnToPathRecover;
import com.quatelor.nav.recover.ReturnToStartPoseRecover;

import org.junit.Test;

public class VirtualLineMotionTest {

  @Test
  public void goalPoseFollowsTheLineHeadingAndRecoverPairsAreChecked() {
    final VirtualLineMotion m = new VirtualLineMotion(VirtualLine.from(0, 0).to(1, 1));
    // The heading pi/4 is the direction of the segment from (0,0) to (1,1), since atan2(1,1) =
    // pi/4.
    assertTrue(m.getGoalPose().approxEqualsMax(new Pose(1, 1, Math.PI / 4), 1e-12, 1e-12));
    assertEquals(OrientationMode.VARIABLE, m.getOrientationMode());
    assertSame(Orientations.FORWARD, m.getOrientations());

    m.setOrientations(Orientations.BACKWARD);
    // Backward adds half a turn to the heading: pi/4 + pi = 5pi/4, while the line's goal x stays
    // 1.
    assertEquals(5 * Math.PI / 4, m.getGoalPose().getTheta(), 1e-12);
    assertEquals(1, m.getVirtualLine().getGoal().getX(), 0);

    assertFalse(m.hasRecoverActions());
    try {
      m.recoverWhen(new OffPathCondition(0.1, 0.1), new ReturnToStartPoseRecover());
      fail("OffPathCondition with ReturnToStartPoseRecover accepted");
    } catch (IllegalArgumentException e) {
      // A rejected pair must leave nothing registered.
      assertFalse(m.hasRecoverActions());
    }
    m.recoverWhen(new OffPathCondition(0.1, 0.1), new ReturnToPathRecover());
    assertTrue(m.copy().hasRecoverActions());
  }
}
