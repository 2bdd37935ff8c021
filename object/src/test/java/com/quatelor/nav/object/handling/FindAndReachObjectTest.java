/*
 * Checks that a find-and-reach command built from a detection model, a search space and a goal
 * pose keeps its find, approach and reach parameters both in itself and in its copy. It also
 * checks that an out-of-range approach velocity override is refused while the stored value is
 * kept, and that state ids map to states, with an unknown id falling back to UNDEFINED.
 */
package com.quatelor.nav.object.handling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatelor.nav.Pose;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.nav.object.filter.SearchSpace;

import org.junit.Test;

public class FindAndReachObjectTest
{
    @Test
    public void storesFindApproachAndReachParametersAndKeepsThemOnCopy()
    {
        // Both setters return the command itself, so the chain yields the configured command.
        final FindAndReachObject command = new FindAndReachObject(DetectionModel.of("pallet"), new SearchSpace(),
                                                                  new Pose(1, 0, 0)).setSkipReach(true)
                                                                                    .setApproachVelocityOverride(0.5);
        final FindAndReachObject copy = command.copy();
        // The same checks run on the original and on the copy, so the copy must carry every
        // parameter key and value.
        for (FindAndReachObject c : new FindAndReachObject[] { command, copy })
        {
            for (String key : new String[] { "CommandDescription", "detectionModel", "findDetectionFilter",
                                             "goalPose", "skipReach", "approachMaxVel" })
            {
                assertTrue(key, c.getParameters().contains(key));
            }
            assertFalse(c.getParameters().contains("appraochPose"));
            assertEquals("pallet", c.getDetectionModel().getName());
            assertEquals(new Pose(1, 0, 0), c.getGoalPose());
            assertTrue(c.isSkipReach());
            assertEquals(0.5, c.getApproachVelocityOverride(), 0);
        }
        try
        {
            // 1.2 lies outside the accepted range and must throw.
            command.setApproachVelocityOverride(1.2);
            fail("velocity override 1.2 accepted");
        }
        catch (IllegalArgumentException e)
        {
            // The refused call leaves the earlier 0.5 in place.
            assertEquals(0.5, command.getApproachVelocityOverride(), 0);
        }
        assertEquals(FindAndReachState.APPROACH_ERROR, FindAndReachState.fromId(22));
        // An id with no matching state gives UNDEFINED instead of throwing.
        assertEquals(FindAndReachState.UNDEFINED, FindAndReachState.fromId(999));
    }
}
