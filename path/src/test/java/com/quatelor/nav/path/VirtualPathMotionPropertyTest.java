/*
 * Checks how a virtual path motion property, resolved through proxy map data, reports orientations
 * at the path ends and splits a drive into spline steps. The path runs from (0, 0) to (5, 0) on
 * map 1. Orientations are given only at the two end nodes, and nodes between the ends or unknown
 * path names give empty lists. The motion checks drive the path both forward and, from its end,
 * backward. Both directions give two relative steps of 2.5 along x. A start heading across the
 * path is refused.
 */
package com.quatelor.nav.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quatelor.nav.Pose;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.fleet.graph.properties.NodePosition;
import com.quatelor.nav.geometry.SplineCalculationAccess;
import com.quatelor.nav.robot.DriveType;
import com.quatelor.stubs.spline.BezierSplineCalculation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class VirtualPathMotionPropertyTest {

    /**
     * The path is five units long along x on map 1, so each of the two expected steps covers 2.5.
     */
    private static final StraightPath PATH = new StraightPath("p1", 1, new Pose(0, 0, 0), new Pose(5, 0, 0));

    /**
     * Each property is wired to the path's proxy data on map 1. An unknown name resolves to null
     * in that data.
     */
    private static VirtualPathMotionProperty property(String pathName) {
        final VirtualPathMotionProperty p = new VirtualPathMotionProperty();
        p.setPathData(PATH.asData());
        p.setMapId(1);
        p.setPathName(pathName);
        return p;
    }

    /**
     * The node position alone decides whether the node counts as the start or the end of the path.
     */
    private static TopologyNode node(double x, double y) {
        final TopologyNode node = TopologyNode.withId(1);
        node.getProperties().add(new NodePosition(x, y));
        return node;
    }

    @Test
    public void orientationsAtThePathEnds() {
        final VirtualPathMotionProperty fresh = property("p1");
        // Without explicit orientations the path yields the single orientation 0.
        assertEquals(Arrays.asList(0.0), fresh.getPathOrientations());
        assertEquals(Arrays.asList(0.0), fresh.getStartOrientations(node(0, 0)));
        assertTrue(fresh.isReachableOrientation(0, 0, 0, 0.1, DriveType.DIFFERENTIAL));

        final VirtualPathMotionProperty p = property("p1");
        // The orientations are given in degrees, and 180 is reported as -π in the lists.
        p.setPathOris("0,180");
        assertEquals(Arrays.asList(0.0, -Math.PI), p.getStartOrientations(node(0, 0)));
        // At the end node the order of the start orientations is swapped compared with the start
        // node.
        assertEquals(Arrays.asList(-Math.PI, 0.0), p.getStartOrientations(node(5, 0)));
        // Goal orientations at a node are in the reverse order of the start orientations there.
        assertEquals(Arrays.asList(-Math.PI, 0.0), p.getGoalOrientations(node(0, 0)));
        assertEquals(Arrays.asList(0.0, -Math.PI), p.getGoalOrientations(node(5, 0)));
        // A node at (2, 0) is neither end of the path, so no orientations apply.
        assertEquals(Collections.emptyList(), p.getStartOrientations(node(2, 0)));

        final VirtualPathMotionProperty unknown = property("nowhere");
        assertEquals(Collections.emptyList(), unknown.getStartOrientations(node(0, 0)));
        assertEquals(Collections.emptyList(), unknown.getGoalOrientations(node(0, 0)));
    }

    @Test
    public void motionsAreTheStepsBetweenSplinePoses() {
        // The spline calculation is set up with the Bezier stub and the argument 2 before any
        // motion is computed.
        SplineCalculationAccess.init(new BezierSplineCalculation(), 2);
        final VirtualPathMotionProperty p = property("p1");
        final TupleSE2 still = new TupleSE2(0, 0, 0);

        // Driving from (0, 0, 0) to (5, 0, 0) gives two steps of (2.5, 0, 0) each.
        assertSteps(p.getMotions(new Pose(0, 0, 0), new Pose(0, 0, 0), still, new Pose(5, 0, 0), 0.1));
        // from the path end the reversed path is driven
        assertSteps(p.getMotions(new Pose(5, 0, Math.PI), new Pose(5, 0, Math.PI), still, new Pose(0, 0, Math.PI),
                0.1));
        try {
            // A start heading of π/2 is neither along the path nor against it.
            p.getMotions(new Pose(0, 0, Math.PI / 2), new Pose(0, 0, Math.PI / 2), still, new Pose(5, 0, 0), 0.1);
            fail("start pose across the path accepted");
        } catch (IllegalArgumentException e) {
            assertEquals("Start pose does not align with 0 or 180 degrees with respect to path.", e.getMessage());
        }
    }

    private static void assertSteps(List<TupleSE2> steps) {
        assertEquals(2, steps.size());
        for (TupleSE2 step : steps) {
            // Each step is compared as a relative pose with tolerances of 1e-9 on translation and
            // rotation. In the robot frame the backward drive also gives (2.5, 0, 0).
            assertTrue(step.toString(), new Pose(step).approxEqualsMax(new Pose(2.5, 0, 0), 1e-9, 1e-9));
        }
    }
}
