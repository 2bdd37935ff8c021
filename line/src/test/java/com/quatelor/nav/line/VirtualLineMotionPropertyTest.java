/*
 * Tests VirtualLineMotionProperty: which orientations count as reachable for a given orientation
 * mode and drive type, and how two straight lines are blended at a corner through the spline
 * calculation set up by SplineCalculationAccess.
 */
package com.quatelor.nav.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.OrientationMode;
import com.quatelor.nav.Pose;
import com.quatelor.nav.geometry.BlendingDiscretizationInfo;
import com.quatelor.nav.geometry.SplineCalculationAccess;
import com.quatelor.nav.robot.DriveType;
import com.quatelor.stubs.spline.BezierSplineCalculation;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class VirtualLineMotionPropertyTest {

  @Test
  public void reachabilityFollowsModeAndDrive() {
    final VirtualLineMotionProperty p = new VirtualLineMotionProperty();
    p.setMode(OrientationMode.FIXED);
    p.setGoalOris("0");
    // The rotational tracking accuracy is written as 5 degrees, read back in radians, and used as
    // the tolerance below.
    p.setTrackAccuracy("0.05,5");
    final double delta = p.getTrackingAccuracyRot();
    assertEquals(Math.toRadians(5), delta, 1e-12);
    assertEquals(Arrays.asList(0.0), p.getStartOrientations(null));

    // In FIXED mode a differential drive passes for 0 and for PI but not for PI/2, and the
    // holonomic call with 0 and PI/2 fails too.
    assertTrue(p.isReachableOrientation(0, 0, 0, delta, DriveType.DIFFERENTIAL));
    assertTrue(p.isReachableOrientation(Math.PI, Math.PI, 0, delta, DriveType.DIFFERENTIAL));
    assertFalse(p.isReachableOrientation(Math.PI / 2, Math.PI / 2, 0, delta, DriveType.DIFFERENTIAL));
    assertFalse(p.isReachableOrientation(0, Math.PI / 2, 0, delta, DriveType.HOLONOMIC));

    // VARIABLE mode flips the 0 against PI/2 case: holonomic passes and differential fails, and
    // there are no start orientations any more.
    p.setMode(OrientationMode.VARIABLE);
    assertTrue(p.isReachableOrientation(0, Math.PI / 2, 0, delta, DriveType.HOLONOMIC));
    assertFalse(p.isReachableOrientation(0, Math.PI / 2, 0, delta, DriveType.DIFFERENTIAL));
    assertEquals(Collections.emptyList(), p.getStartOrientations(null));
  }

  @Test
  public void blendsTwoLinesThroughTheSplineCalculation() {
    final VirtualLineMotionProperty first = new VirtualLineMotionProperty();
    // The offset is -PI/2, the line direction of 0 less the start heading of PI/2.
    assertEquals(-Math.PI / 2,
        first.getBlendingContext(new Pose(0, 0, Math.PI / 2), new Pose(1, 0, 0)).getOrientationOffset(), 1e-12);

    // Must run before computeBlendingPoses, which uses the registered calculation; with 4 set, the
    // result holds 5 poses.
    SplineCalculationAccess.init(new BezierSplineCalculation(), 4);
    // Corner at (2,0): the first line runs along x from the origin, and the second runs along y up
    // to (2,2).
    final BlendingDiscretizationInfo info = first.computeBlendingPoses(new Pose(0, 0, 0), new Pose(2, 0, 0), 0.1,
        new VirtualLineMotionProperty(), new Pose(2, 0, Math.PI / 2), new Pose(2, 2, Math.PI / 2),
        DriveType.DIFFERENTIAL);
    // a right-angle corner rounded with 0.1 m deviation: radius = tangent length = 0.1 / (sqrt(2) - 1)
    final double r = 0.1 / (Math.sqrt(2) - 1);
    // 0.1 / (sqrt(2) - 1) is about 0.2414.
    assertEquals(r, info.getRadius(), 1e-9);
    assertEquals(5, info.getPoses().size());
    // The blend starts r before the corner on the first line, facing 0, and ends r past it on the
    // second line, facing PI/2.
    assertTrue(info.getPoses().get(0).getA().approxEqualsMax(new Pose(2 - r, 0, 0), 1e-9, 1e-9));
    assertTrue(info.getPoses().get(4).getA().approxEqualsMax(new Pose(2, r, Math.PI / 2), 1e-9, 1e-9));
    // The middle pose lies exactly the allowed deviation of 0.1 from the corner point.
    assertEquals(0.1, info.getPoses().get(2).getA().toPosition().distance(new Pose(2, 0, 0).toPosition()), 1e-9);
  }
}
