/*
 * Tests how property values are parsed from text, rendered for display and turned into
 * orientations and motions. The first test covers comma lists for locations and positions,
 * ParseUtil for property classes and Double, graph transition text and pose sigma, and the three
 * absolute max-motion properties. The second uses an EdgeAction to check degree strings read back
 * in radians, a copy turned to a given orientation, and the motion produced between two poses.
 */
package com.quatelor.nav.fleet.graph.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.quatelor.nav.Pose;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.fleet.graph.properties.lang.Messages;

public class PropertyValuesTest
{
    @Test
    public void rendersAndParsesValues()
    {
        // Spaces around entries are dropped, and the ids are rendered joined by a comma with no
        // spaces.
        assertEquals("3,7", NodeLocations.parse(" 3, 7 ").getLocationIdString());
        assertEquals(Arrays.asList(3, 7), ParseUtil.parse(NodeLocations.class, "3,7").getLocationIds());
        assertEquals(1.5, ParseUtil.parse(NodePosition.class, "1.5,2").getX(), 0.0);
        // ParseUtil also parses Double, including the text "Infinity".
        assertEquals(Double.valueOf(Double.POSITIVE_INFINITY), ParseUtil.parse(Double.class, "Infinity"));
        final WaitingZone zone = new WaitingZone();
        zone.setWaitingNodeIdList(Arrays.asList(3, 1234));
        assertEquals(Arrays.asList(3, 1234), zone.getWaitingNodeIdList());
        try
        {
            // A position takes exactly two coordinates; three raise IllegalArgumentException.
            ParseUtil.parse(NodePosition.class, "1,2,3");
            fail("three coordinates parsed");
        }
        catch (final IllegalArgumentException e)
        {
            // expected
        }

        final GraphTransition transition = new GraphTransition(2, 3, Math.PI / 2);
        // The rotation is passed in radians and shown in degrees, so PI/2 renders as 90.0°.
        assertEquals(Messages.GraphTransition_TransitionTo + " " + Messages.GraphTransition_Graph + ": 2, "
                + Messages.GraphTransition_Node + ": 3, " + Messages.GraphTransition_rotation + ": 90.0°",
                transition.getValueToDisplay());
        transition.setPoseSigma(0.05, Math.toRadians(5));
        assertEquals(0.05, transition.getSigmaTrans(), 1e-12);
        assertEquals(Math.toRadians(5), transition.getSigmaRot(), 1e-12);
        // The one-value form sets only the translational sigma and leaves the rotational one null.
        transition.setPoseSigma("0.05");
        assertNull(transition.getSigmaRot());

        // The rotation is passed in degrees: 90 becomes PI/2 in getXYTheta, and all three classes
        // render the same text.
        for (final AbstractEdgeMaxMotionAbsProperty p : Arrays.asList(new EdgeMaxVelocityAbs(1., 1., 90.),
                new EdgeMaxAccelerationAbs(1., 1., 90.), new EdgeMaxDecelerationAbs(1., 1., 90.)))
        {
            assertEquals(90.0, p.getRotationDeg(), 1e-9);
            assertEquals(Math.PI / 2, p.getXYTheta().getTheta(), 1e-12);
            assertEquals("x=1.0 y=1.0 rot=90.0", p.getValueToDisplay());
        }
        // An unset rotation stays null, while an unset y limit reads as positive infinity in
        // getXYTheta.
        assertNull(new EdgeMaxVelocityAbs(1., null, null).getRotation());
        assertEquals(Double.POSITIVE_INFINITY, new EdgeMaxVelocityAbs(1., null, null).getXYTheta().getY(), 0.0);
        // A new Restriction displays the forbidden text.
        assertEquals(Messages.Restriction_forbidden, new Restriction().getValueToDisplay());
    }

    @Test
    public void edgeMotionOrientations()
    {
        final EdgeAction action = new EdgeAction("lift");
        // Goal orientations are written in degrees, so "90,-90" reads back as PI/2 and -PI/2.
        action.setGoalOris("90,-90");
        action.setLineOris("180");
        final List<Double> goals = action.getGoalOrientations(null);
        assertEquals(2, goals.size());
        assertEquals(Math.PI / 2, goals.get(0), 1e-12);
        assertEquals(-Math.PI / 2, goals.get(1), 1e-12);
        // With the line orientation set to 180, the first relative goal has magnitude PI; only the
        // magnitude is asserted.
        assertEquals(Math.PI, Math.abs(action.getRelativeGoalOrientations(null).get(0)), 1e-12);
        // No start orientations were set, so the list is empty rather than null.
        assertTrue(action.getStartOrientations(null).isEmpty());

        action.setCost(2.5);
        // The copy keeps the action id and cost, holds the single goal PI as "180.0", and has
        // empty line orientations.
        final EdgeAction copy = (EdgeAction) action.getCopyWithOrientation(Math.PI);
        assertEquals("180.0", copy.getGoalOris());
        assertEquals("lift", copy.getActionID());
        assertEquals(2.5, copy.getCost(), 0.0);
        assertEquals("", copy.getLineOris());

        // Going from (1,0) to (1,1) while facing PI/2 gives one tuple (1, 0, 0), which is the 1 m
        // displacement expressed in the start pose's frame with no turn.
        final List<TupleSE2> motions = action.getMotions(null, new Pose(1, 0, Math.PI / 2), null,
                new Pose(1, 1, Math.PI / 2), 0);
        assertEquals(1, motions.size());
        assertEquals(1.0, motions.get(0).getX(), 1e-12);
        assertEquals(0.0, motions.get(0).getY(), 1e-12);
        assertEquals(0.0, motions.get(0).getTheta(), 1e-12);
    }
}
