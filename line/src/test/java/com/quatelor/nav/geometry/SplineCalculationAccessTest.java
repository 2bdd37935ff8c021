/*
 * Tests the global SplineCalculationAccess: getInstance fails until init has been called, then
 * hands out the registered calculation and its number of virtual lines per segment.
 */
package com.quatelor.nav.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.quatelor.stubs.spline.BezierSplineCalculation;

import org.junit.Test;

/**
 * Needs a JVM in which nothing has called init yet: line's surefire forks one per test class.
 */
public class SplineCalculationAccessTest {

  @Test
  public void throwsBeforeInitAndHandsOutTheRegisteredCalculation() {
    // This check only holds while init has not run in the same JVM.
    try {
      SplineCalculationAccess.getInstance();
      fail("instance before init");
    } catch (IllegalStateException e) {
      assertEquals("spline calculation not initialized", e.getMessage());
    }
    final SplineCalculation calculation = new BezierSplineCalculation();
    SplineCalculationAccess.init(calculation, 10);
    final SplineCalculationAccess access = SplineCalculationAccess.getInstance();
    assertSame(calculation, access.getSplineCalculation());
    assertEquals(10, access.getAmountOfVirtualLinesPerSegment());

    // A second init yields a new instance: getInstance reports 3, while the instance fetched
    // earlier still reports 10.
    SplineCalculationAccess.init(calculation, 3);
    assertEquals(3, SplineCalculationAccess.getInstance().getAmountOfVirtualLinesPerSegment());
    assertEquals(10, access.getAmountOfVirtualLinesPerSegment());
  }
}
