/*
 * Checks that OrientationSet rounds each angle to the nearest multiple of its resolution before
 * adding, looking up or removing, and wraps angles so that -180° and 180° coincide.
 */
package com.quatelor.nav.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class OrientationSetTest
{
    private static double deg(final double degrees)
    {
        return Math.toRadians(degrees);
    }

    @Test
    public void snapsOrientationsToResolution()
    {
        final OrientationSet set = new OrientationSet(deg(90));
        set.add(deg(100));
        set.add(deg(-170));
        set.add(deg(180));
        // At 90° resolution, 100° rounds to 90°, while -170° and 180° both round to 180°, leaving
        // two entries.
        assertEquals(2, set.size());
        assertEquals("{90.00°, 180.00°}", set.toString());
        assertTrue(set.contains(deg(-179)));
        // 100° rounds to 90°, so this removes the 90° entry.
        assertTrue(set.remove(deg(100)));
        assertEquals("{180.00°}", set.toString());

        final OrientationSet half = new OrientationSet(Math.PI);
        half.add(0.1);
        // At a resolution of π, 0.1 rad rounds to 0.
        assertEquals("{0.00°}", half.toString());
        assertTrue(OrientationSet.equals(deg(90), deg(44), deg(-44)));
        // 44° and -44° both round to 0, but 46° rounds to 90°.
        assertFalse(OrientationSet.equals(deg(90), deg(44), deg(46)));
    }

    @Test
    public void bulkRemovalsSnapToo()
    {
        final OrientationSet set = new OrientationSet(deg(90), Arrays.asList(0.0, deg(90), deg(180)));
        // A String is not an angle, so nothing is removed.
        assertFalse(set.remove("90"));
        // -100° and -50° both round to -90°, which the set {0°, 90°, 180°} does not hold.
        assertFalse(set.removeAll(Arrays.asList(deg(-100), deg(-50))));
        // -175° rounds to 180°, which is removed, leaving 0° and 90°.
        assertTrue(set.removeAll(Arrays.asList(deg(-175))));
        assertEquals(2, set.size());
        // 5° and 85° round to the two entries already held, so nothing is dropped and the result
        // is false.
        assertFalse(set.retainAll(Arrays.asList(deg(5), deg(85))));
        // 95° rounds to 90°, so only 0° is dropped.
        assertTrue(set.retainAll(Arrays.asList(deg(95))));
        assertEquals("{90.00°}", set.toString());
    }
}
