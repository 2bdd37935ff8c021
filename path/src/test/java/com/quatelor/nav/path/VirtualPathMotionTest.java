/*
 * Checks that a virtual path motion keeps the path name, the reversed flag and the orientations
 * through a copy. It also checks that a motion built from a path object takes its name from that
 * path. Orientations outside 0° and 180°, or given in the map frame, are refused with fixed
 * messages and leave the old value.
 */
package com.quatelor.nav.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatelor.nav.Orientations;
import com.quatelor.nav.Pose;

import org.junit.Test;

public class VirtualPathMotionTest {

    @Test
    public void storesPathAndDirectionAndAcceptsOnlyLengthwiseOrientations() {
        // setReversed returns the motion itself for chaining.
        final VirtualPathMotion byName = new VirtualPathMotion("p1", Orientations.LENGTHWISE).setReversed(true);
        final VirtualPathMotion copy = byName.copy();
        assertTrue(copy.isReversed());
        assertEquals("p1", copy.getVirtualPathName());
        // A motion built by name holds no path object, so the copy has none either.
        assertNull(copy.getVirtualPath());
        assertSame(Orientations.LENGTHWISE, copy.getOrientations());

        final VirtualPath path = new StraightPath("p2", 1, new Pose(0, 0, 0), new Pose(5, 0, 0));
        final VirtualPathMotion byPath = new VirtualPathMotion(path);
        assertSame(path, byPath.getVirtualPath());
        // The name is read from the path object.
        assertEquals("p2", byPath.getVirtualPathName());

        try {
            // LEFT lies outside the allowed set of 0° and 180°.
            byName.setOrientations(Orientations.LEFT);
            fail("LEFT accepted");
        } catch (IllegalArgumentException e) {
            assertEquals("orientation values must be subset of {0°, 180°}", e.getMessage());
        }
        try {
            // Orientations in the map frame are refused even when their value is 0.
            byName.setOrientations(Orientations.map(0));
            fail("map orientations accepted");
        } catch (IllegalArgumentException e) {
            assertEquals("orientation reference system must be PATH", e.getMessage());
        }
        // Both refused setters leave LENGTHWISE in place.
        assertSame(Orientations.LENGTHWISE, byName.getOrientations());
    }
}
