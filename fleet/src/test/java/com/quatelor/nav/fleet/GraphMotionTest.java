/*
 * Checks how a GraphMotion is built, copied, compared and guarded. A motion to node b via node a
 * is built in a named graph, then its defaults, its copy and the equality between them are
 * checked. It then checks that a white list rules out a black list and that each setter refuses
 * out-of-range or null arguments.
 */
package com.quatelor.nav.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import com.quatelor.nav.fleet.filter.DispatcherFilters;
import com.quatelor.nav.fleet.graph.TopologyGraph;
import com.quatelor.nav.fleet.graph.TopologyNode;

public class GraphMotionTest
{
    @Test
    public void buildsAndCopiesGraphMotion()
    {
        final TopologyGraph g = TopologyGraph.withName("hall");
        final TopologyNode a = g.createNode();
        final TopologyNode b = g.createNode();
        final TopologyNode c = g.createNode();
        // createNode numbers the three nodes 1, 2 and 3, so b is goal node 2 in the expected text.
        final GraphMotion m = new GraphMotion(g, b).addViaNode(a).setPriority(3);
        assertEquals("GraphMotion in graph hall to goal node 2", m.toString());
        // Without an explicit filter a motion uses DispatcherFilters.ANY, which accepts any robot.
        assertSame(DispatcherFilters.ANY, m.getResourceFilter());
        assertTrue(m.getResourceFilter().accept(Robots.robot(1, 1), m));
        assertEquals(3, m.getPriority());
        assertEquals(Arrays.asList(a), m.getViaNodes());
        assertNull(m.getGoalOrientation());

        final GraphMotion copy = m.copy();
        assertTrue(copy.equals(m));
        // The copy equals the original and hashes alike, so a set holds only one of them.
        assertEquals(1, new HashSet<GraphMotion>(Arrays.asList(m, copy)).size());
        assertSame(g, copy.getGraph());
        assertEquals(Arrays.asList(a), copy.getViaNodes());
        copy.setPriority(5);
        // Priority plays no part in equality, but the goal node does.
        assertTrue(copy.equals(m));
        copy.setGoalNode(c);
        assertFalse(copy.equals(m));
        assertSame(b, m.getGoalNode());
        // Two motions built apart with the same graph and goal are unequal, so equality holds
        // between a motion and its copies, not between equal fields.
        assertNotEquals(new GraphMotion(g, b), new GraphMotion(g, b));

        m.setWhiteList(Arrays.asList(a));
        try
        {
            m.setBlackList(Arrays.asList(c));
            fail("black list next to a white list");
        }
        catch (final IllegalArgumentException e)
        {
            // expected
        }
        // The rejected black list is not kept.
        assertFalse(m.hasBlackList());
        assertEquals(Arrays.asList(a), m.copy().getWhiteList());
        // Each lambda passes one bad value: a negative priority, a NaN orientation, or a null
        // goal, filter or via node; each must throw IllegalArgumentException.
        for (final Runnable bad : Arrays.<Runnable>asList(() -> m.setPriority(-1), () -> m.setGoalOrientation(Double.NaN),
                () -> m.setGoalNode(null), () -> m.setResourceFilter(null), () -> m.addViaNode(null)))
        {
            try
            {
                bad.run();
                fail("accepted");
            }
            catch (final IllegalArgumentException e)
            {
                // expected
            }
        }
    }
}
