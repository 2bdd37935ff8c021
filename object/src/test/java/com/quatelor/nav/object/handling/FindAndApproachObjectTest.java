/*
 * Checks how a find-and-approach command derives its search space. Given an expected pose and a
 * deviation, it builds a rectangle and an orientation window around the pose and keeps the find
 * step. Given only a pose, it skips finding, and its copy has no restrictions.
 */
package com.quatelor.nav.object.handling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.Pose;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.nav.object.filter.OrientationRestriction;
import com.quatelor.nav.object.filter.RectangleRestriction;
import com.quatelor.nav.object.filter.Restriction;
import com.quatelor.parameters.provider.helpers.BooleanParameter;

import org.junit.Test;

public class FindAndApproachObjectTest
{
    @Test
    public void searchSpaceSpansThePoseDeviationAndSkipsFindOnlyForAKnownPose()
    {
        final DetectionModel model = DetectionModel.of("pallet");
        // A deviation of (0.5, 0.2, 0.1) around pose (2, 3, 0) gives x from 1.5 to 2.5, y from 2.8
        // to 3.2 and orientation from -0.1 to 0.1.
        final FindAndApproachObject narrowed = new FindAndApproachObject(model, new Pose(2, 3, 0),
                                                                         new TupleSE2(0.5, 0.2, 0.1), null);
        RectangleRestriction rectangle = null;
        OrientationRestriction orientation = null;
        // Every restriction that is not a rectangle is taken as the orientation one; a restriction
        // of another type would fail the cast.
        for (Restriction r : narrowed.getSearchSpace().getRestrictions())
        {
            if (r instanceof RectangleRestriction)
                rectangle = (RectangleRestriction) r;
            else
                orientation = (OrientationRestriction) r;
        }
        assertEquals(1.5, rectangle.getMinX(), 1e-12);
        assertEquals(2.8, rectangle.getMinY(), 1e-12);
        assertEquals(2.5, rectangle.getMaxX(), 1e-12);
        assertEquals(3.2, rectangle.getMaxY(), 1e-12);
        assertEquals(-0.1, orientation.getStartOrientation(), 0);
        assertEquals(0.1, orientation.getEndOrientation(), 0);
        assertFalse(skipFind(narrowed));
        assertEquals(new Pose(2, 3, 0), narrowed.getParameters().get("findObjectPose", Pose.class));
        assertFalse(narrowed.getParameters().contains("appraochPose"));

        final FindAndApproachObject known = new FindAndApproachObject(model, new Pose(2, 3, 0));
        assertTrue(skipFind(known));
        assertTrue(known.copy().getSearchSpace().getRestrictions().isEmpty());
    }

    private static boolean skipFind(FindAndApproachObject command)
    {
        // Reads the skipFind boolean parameter that the command sets.
        return command.getParameters().get("skipFind", BooleanParameter.class).getValue();
    }
}
