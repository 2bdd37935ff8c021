/*
 * Tests how a builder-made set of named battery bands maps a charge fraction to a band, and which
 * builder calls must throw.
 */
package com.quatelor.nav.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BatteryLevelsTest {
  @Test
  public void mapsChargeToBands() {
    final BatteryLevels levels =
        BatteryLevels.newBuilder().addLevel("LOW", 0.2).addLevel("MID", 0.6).addMaximumLevel("HIGH").build();
    // A charge equal to a band's threshold still falls in that band, so 0.2 gives LOW.
    assertEquals("LOW", levels.getLevelFor(0.2).getName());
    assertEquals("MID", levels.getLevelFor(0.5).getName());
    // NaN lands in the band added by addMaximumLevel.
    assertEquals("HIGH", levels.getLevelFor(Double.NaN).getName());
    // HIGH's lower threshold is the threshold of the band below it, 0.6.
    assertEquals(0.6, levels.getLevelFor(0.7).getLowerThreshold(), 0.0);
  }

  @Test
  public void builderRejectsBadLevels() {
    try {
      BatteryLevels.newBuilder().build();
      fail("built without levels");
    } catch (final IllegalStateException e) {
      // expected
    }
    final BatteryLevels.BatteryLevelsBuilder builder = BatteryLevels.newBuilder().addLevel("LOW", 0.2);
    // Both calls must throw: 0.2 repeats LOW's threshold and 1.5 is out of range. The builder
    // stays usable afterwards, since the next steps go on with it.
    for (final double threshold : new double[] {0.2, 1.5}) {
      try {
        builder.addLevel("BAD", threshold);
        fail("accepted threshold " + threshold);
      } catch (final IllegalArgumentException e) {
        // expected
      }
    }
    builder.addMaximumLevel("HIGH");
    try {
      // Once HIGH is added, LOW may not be moved up to 1.0.
      builder.setThreshold("LOW", 1.0);
      fail("LOW set up to HIGH's threshold");
    } catch (final IllegalArgumentException e) {
      // expected
    }
  }
}
