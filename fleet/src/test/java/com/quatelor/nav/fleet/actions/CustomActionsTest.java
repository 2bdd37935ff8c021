/*
 * Checks what custom node and edge actions receive through their contexts. Recording implements
 * both action interfaces and appends every value it is handed to one list in call order. The first
 * test runs a node action only if its defineWhen set holds the context's execution type, then runs
 * an edge action, and compares the whole list. The second test checks that the tracking and goal
 * accuracy keys of ActionConstants are distinct map keys.
 */
package com.quatelor.nav.fleet.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import com.quatelor.nav.fleet.Plan;
import com.quatelor.nav.fleet.PlanStep;
import com.quatelor.nav.fleet.Robots;
import com.quatelor.nav.fleet.graph.TopologyEdge;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.robot.MobileRobot;

public class CustomActionsTest
{
    /** A host-side node action: records what each call receives. */
    private static final class Recording implements CustomNodeAction, CustomEdgeAction
    {
        /**
         * Node runs append five values and edge runs three, so the list's layout follows the order
         * of the calls.
         */
        final List<Object> _seen = new ArrayList<Object>();

        @Override
        public void run(final CustomNodeActionContext context)
        {
            // The order is robot, node, execution type, plan, step index; the expected list in the
            // test depends on it.
            _seen.addAll(Arrays.asList(context.getRobot(), context.getNode(), context.getExecutionType(),
                    context.getPlan(), context.getIndex()));
        }

        @Override
        public void run(final CustomEdgeActionContext context, final double speed)
        {
            _seen.addAll(Arrays.asList(context.getRobot(), context.getEdge(), speed));
        }

        @Override
        public Set<NodeActionExecutionType> defineWhen(final CustomNodeActionContext context)
        {
            // Only REACH is requested, so the node action runs only for a context of that type.
            return EnumSet.of(NodeActionExecutionType.REACH);
        }

        @Override
        public double getEstimatedExecutionTime(final TopologyNode node)
        {
            return 1.0;
        }

        @Override
        public double getEstimatedExecutionTime()
        {
            return 1.0;
        }

        @Override
        public double getEstimatedPathLength()
        {
            return 0.0;
        }

        @Override
        public void cancel()
        {
        }

        /**
         * A copy starts with an empty record list rather than sharing this one.
         */
        @Override
        public Recording copy()
        {
            return new Recording();
        }
    }

    @Test
    public void actionsSeeTheirContexts()
    {
        final MobileRobot robot = Robots.robot(4, 1);
        final TopologyNode node = TopologyNode.withId(3);
        final Plan plan = new Plan(Arrays.asList(new PlanStep(node, 0)), robot);
        final Recording action = new Recording();
        final CustomNodeActionContext context = new CustomNodeActionContext(robot, node,
                NodeActionExecutionType.REACH, plan, 0);
        // Mirrors the check a caller makes before running a node action: the context's type must
        // be in the set defineWhen returns.
        if (action.defineWhen(context).contains(context.getExecutionType()))
        {
            action.run(context);
        }
        final TopologyEdge edge = new TopologyEdge(node, TopologyNode.withId(5));
        action.run(new CustomEdgeActionContext(robot, edge), 0.5);
        // The first five values come from the node run, where 0 is the step index; the last three
        // come from the edge run, where 0.5 is the speed.
        assertEquals(Arrays.asList(robot, node, NodeActionExecutionType.REACH, plan, 0, robot, edge, 0.5), action._seen);
        // The index in the context points into the plan's steps, here step 0, whose node is the
        // context's node.
        assertSame(node, context.getPlan().getPlanSteps().get(context.getIndex()).getNode());
    }

    @Test
    public void metaDataKeepsTrackingAndGoalAccuracyApart()
    {
        final Map<String, Double> meta = new HashMap<String, Double>();
        meta.put(ActionConstants.ACTION_TRACKING_ACCURACY_TRANS, 0.1);
        meta.put(ActionConstants.ACTION_GOAL_ACCURACY_TRANS, 0.02);
        meta.put(ActionConstants.ACTION_TRACKING_ACCURACY_ROT, 0.2);
        meta.put(ActionConstants.ACTION_GOAL_ACCURACY_ROT, 0.05);
        // If a tracking key equalled its goal key, the later put would overwrite it and the
        // tracking reads would return 0.02 and 0.05.
        assertEquals(Arrays.asList(0.1, 0.2), Arrays.asList(meta.get(ActionConstants.ACTION_TRACKING_ACCURACY_TRANS),
                meta.get(ActionConstants.ACTION_TRACKING_ACCURACY_ROT)));
    }
}
