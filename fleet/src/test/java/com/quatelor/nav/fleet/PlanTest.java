/*
 * Checks a plan's first and last step queries, and the equality of plan steps, whose times compare
 * with a small tolerance.
 */
package com.quatelor.nav.fleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import com.quatelor.nav.fleet.graph.TopologyNode;

public class PlanTest
{
    @Test
    public void plansKnowFirstAndLastSteps()
    {
        final TopologyNode a = TopologyNode.withId(1);
        final TopologyNode b = TopologyNode.withId(2);
        final Plan plan = new Plan(Arrays.asList(new PlanStep(a, 0), new PlanStep(b, 1.5)), Robots.robot(4, 1));
        assertTrue(plan.isFirstStep(a));
        assertTrue(plan.isLastStep(b));
        assertFalse(plan.isFirstStep(b));
        // An empty plan with no robot answers false instead of throwing.
        assertFalse(new Plan(Arrays.<PlanStep>asList(), null).isLastStep(b));

        final PlanStep s1 = new PlanStep(a, 1.0);
        final PlanStep s2 = new PlanStep(a, 1.0 + 1e-9);
        assertEquals(s1, s2);
        // Times 1.0 and 1.0 + 1e-9 count as equal and hash alike; a difference of 0.001, or a
        // different node, does not.
        assertEquals(1, new HashSet<PlanStep>(Arrays.asList(s1, s2)).size());
        assertNotEquals(s1, new PlanStep(a, 1.001));
        assertNotEquals(s1, new PlanStep(b, 1.0));
    }
}
