/*
 * Checks that a tracking motion wraps a virtual line motion and uses default uncertainties of 0.03
 * and one degree. It also checks that the goal pose comes from the line while the object pose is
 * kept apart, and that an autonomous motion is refused with a fixed message.
 */
package com.quatelor.nav.object.handling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quatelor.nav.Pose;
import com.quatelor.nav.free.AutonomousMotion;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.nav.line.VirtualLine;
import com.quatelor.nav.line.VirtualLineMotion;

import org.junit.Test;

public class TrackingMotionTest
{
    @Test
    public void acceptsOnlyMotionsThatAllowTracking()
    {
        // The line ends at (2, 0) and the object sits one unit beyond it, at (3, 0).
        final TrackingMotion tracking = new TrackingMotion(new VirtualLineMotion(VirtualLine.from(0, 0).to(2, 0)),
                                                           DetectionModel.of("pallet"), new Pose(3, 0, 0));
        assertEquals(0.03, tracking.getSigmaTrans(), 0);
        // The rotation default is one degree expressed in radians, so the tolerance is tiny.
        assertEquals(Math.toRadians(1), tracking.getSigmaRot(), 1e-12);
        assertEquals("pallet", tracking.copy().getDetectionModel().getName());
        assertEquals(new Pose(3, 0, 0), tracking.getObjectPose());
        // The goal pose parameter is the line end (2, 0, 0), not the object pose.
        assertEquals(new Pose(2, 0, 0), tracking.getParameters().get("goalPose", Pose.class));
        try
        {
            // An autonomous motion is not an allowed base for tracking, so the constructor throws.
            new TrackingMotion(new AutonomousMotion(1, 0, 0), DetectionModel.of("pallet"), new Pose(3, 0, 0));
            fail("autonomous motion accepted");
        }
        catch (IllegalArgumentException e)
        {
            assertEquals("The underlying motion specified is not allowed for a tracking motion", e.getMessage());
        }
    }
}
