/*
 * Checks that adding a custom user data property to a graph node and then giving it a value
 * reaches the graph's listeners and can be read back through the node. The listener writes each
 * event as a sign followed by the property's display text, so the expected list checks both the
 * order and the kind of events.
 */
package com.quatelor.nav.fleet.graph.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.quatelor.nav.fleet.graph.TopologyGraph;
import com.quatelor.nav.fleet.graph.TopologyGraphListenerAdapter;
import com.quatelor.nav.fleet.graph.TopologyNode;

public class CustomUserDataTest
{
    @Test
    public void customUserDataChangesReachGraphListeners()
    {
        final TopologyGraph graph = TopologyGraph.withId(1);
        final TopologyNode node = graph.createNode();
        // Events in the order they arrive: '+' marks an addition and '~' marks a change.
        final List<String> seen = new ArrayList<String>();
        graph.addTopologyGraphListener(new TopologyGraphListenerAdapter()
        {
            @Override
            public void nodePropertyAdded(TopologyGraph g, TopologyNode n, Property p)
            {
                seen.add("+" + p.getValueToDisplay());
            }

            @Override
            public void nodePropertyChanged(TopologyGraph g, TopologyNode n, Property p)
            {
                seen.add("~" + p.getValueToDisplay());
            }
        });
        // A fresh node has no custom user data.
        assertNull(node.getCustomUserData());
        node.getProperties().add(new CustomUserData());
        node.getProperties().get(CustomUserData.class).setCustomUserData("x");
        assertEquals("x", node.getCustomUserData());
        // Exactly two events, in this order: the addition shows an empty display text because no
        // value is set yet, and the change shows "x".
        assertEquals(Arrays.asList("+", "~x"), seen);
    }
}
