/*
 * Checks that reversing the line from (0,0) to (3,4) swaps its ends, so it starts at (3,4) and
 * ends at the origin.
 */
package com.quatelor.nav.line;

import static org.junit.Assert.assertEquals;

import com.quatelor.nav.Position;

import org.junit.Test;

public class VirtualLineTest {

  @Test
  public void reverseSwapsStartAndGoal() {
    final VirtualLine reversed = VirtualLine.from(0, 0).to(3, 4).reverse();
    final Position start = reversed.getStart();
    final Position goal = reversed.getGoal();
    // A delta of 0 demands exact coordinates.
    assertEquals(3, start.getX(), 0);
    assertEquals(4, start.getY(), 0);
    assertEquals(0, goal.getX(), 0);
    assertEquals(0, goal.getY(), 0);
  }
}
