/*
 * Checks TopologyGraph on graph 5, built by build() with a listener that writes each event as a
 * short text such as "+N 1". The tests cover lookups by node, id and name, the graph id stamped
 * onto nodes and edges, the order of listener events, and how no-op, duplicate and removing calls
 * behave. Adds and removes that go through the base graph are expected to reach TopologyGraph's
 * own addNode and removeEdge, which the events show. A last test checks that ValidationResult
 * sorts nodes by id, drops a repeated node and orders edges by source, then target.
 */
package com.quatelor.nav.fleet.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.quatelor.nav.fleet.graph.ValidationMessage.Level;
import com.quatelor.nav.fleet.graph.properties.EdgeWeight;
import com.quatelor.nav.fleet.graph.properties.NodePosition;
import com.quatelor.nav.fleet.graph.properties.Property;

public class TopologyGraphTest
{
    /** Records the events of a graph as short texts. */
    private static final class Recorder extends TopologyGraphListenerAdapter
    {
        /**
         * Events in the order the listeners were called; tests clear it to look at one step at a
         * time.
         */
        final List<String> _events = new ArrayList<String>();

        @Override
        public void nodeAdded(TopologyGraph graph, TopologyNode node)
        {
            _events.add("+N " + node.getId());
        }

        @Override
        public void nodeRemoved(TopologyGraph graph, TopologyNode node)
        {
            _events.add("-N " + node.getId());
        }

        @Override
        public void nodePropertyAdded(TopologyGraph graph, TopologyNode node, Property property)
        {
            _events.add("+NP " + property);
        }

        @Override
        public void nodePropertyChanged(TopologyGraph graph, TopologyNode node, Property property)
        {
            _events.add("~NP " + property);
        }

        @Override
        public void edgeAdded(TopologyGraph graph, TopologyEdge edge)
        {
            _events.add("+E " + edge.getSource().getId() + ">" + edge.getTarget().getId());
        }

        @Override
        public void edgeRemoved(TopologyGraph graph, TopologyEdge edge)
        {
            _events.add("-E " + edge.getSource().getId() + ">" + edge.getTarget().getId());
        }

        @Override
        public void edgePropertyAdded(TopologyGraph graph, TopologyEdge edge, Property property)
        {
            _events.add("+EP " + property);
        }
    }

    private TopologyGraph _graph;
    private TopologyNode _n1;
    private TopologyNode _n7;
    private TopologyNode _dock;
    private TopologyEdge _e17;
    private TopologyEdge _e7dock;

    /** Builds graph 5: node 1 created, "Dock" added, edges 1->7 (7 added by the edge) and 7->Dock. */
    private Recorder build()
    {
        // build() sets these fields; each test calls it first.
        _graph = TopologyGraph.withId(5);
        final Recorder recorder = new Recorder();
        // The recorder is added before any change, so every building step is recorded.
        _graph.addTopologyGraphListener(recorder);
        // The first created node gets id 1.
        _n1 = _graph.createNode();
        // A node made by name alone gets id 0, as the "+N 0" event shows.
        _dock = TopologyNode.withName("Dock");
        assertTrue(_graph.addNode(_dock));
        // Node 7 is not added directly; creating the edge to it adds it.
        _n7 = TopologyNode.withId(7);
        _e17 = _graph.createEdge(_n1, _n7);
        _e7dock = _graph.createEdge(_n7, _dock);
        return recorder;
    }

    @Test
    public void buildsAndQueriesGraph()
    {
        build();
        assertEquals(1, _n1.getId());
        assertSame(_e17, _graph.getEdge(1, 7));
        // Edges are directed: the edge from 1 to 7 gives no edge from 7 to 1.
        assertNull(_graph.getEdge(7, 1));
        assertSame(_e7dock, _graph.getEdge(_n7, _dock));
        assertSame(_dock, _graph.getNode("Dock"));
        assertSame(_n7, _graph.getNode(TopologyNode.withId(7).inGraph(5)));
        // Lookup by a fresh node with id 7 finds the graph's node only when the graph ids also
        // match, 5 and not 6.
        assertNull(_graph.getNode(TopologyNode.withId(7).inGraph(6)));
        for (final TopologyNode n : Arrays.asList(_n1, _n7, _dock))
        {
            // Node 7, which entered through an edge, also carries graph id 5.
            assertEquals(5, n.getGraphId());
        }
        assertEquals(5, TopologyHelper.getGraphId(_e17.getTags()));
        assertEquals(5, TopologyHelper.getGraphId(_e7dock.getTags()));
        // With ids 0, 1 and 7 taken, the next free id is 2, not 8.
        assertEquals(2, _graph.getNextFreeNodeId());
        try
        {
            // A different node instance with a taken id throws, whereas adding the same instance
            // again returns false.
            _graph.addNode(TopologyNode.withId(7));
            fail("second node 7 accepted");
        }
        catch (final IllegalArgumentException e)
        {
            // expected
        }
        assertTrue(_graph.removeNode(_n7));
        assertTrue(_graph.edges().isEmpty());
        assertEquals(2, _graph.nodes().size());
        // Removing node 7 also removed both of its edges, and Dock and node 1 remain.
        assertNull(_graph.getNode(7));
    }

    @Test
    public void reportsChangesToListeners()
    {
        final Recorder recorder = build();
        _e17.getProperties().add(new EdgeWeight(2.0));
        _dock.setName("Dock2");
        // Nodes 1 and 0 come first; node 7 is reported before the edge that brought it in; the
        // edge weight and the rename follow.
        assertEquals(Arrays.asList("+N 1", "+N 0", "+N 7", "+E 1>7", "+E 7>0", "+EP 2.0", "~NP Dock2"), recorder._events);
        assertSame(_dock, _graph.getNode("Dock2"));
        // The rename updates lookup by name: the new name finds Dock and the old one finds
        // nothing.
        assertNull(_graph.getNode("Dock"));
    }

    @Test
    public void baseGraphAddsAndRemovesThroughOverridableMethods()
    {
        final Recorder recorder = build();
        recorder._events.clear();
        // node 7 entered the graph through the edge, yet TopologyGraph.addNode made the graph its owner
        _n7.getProperties().add(new NodePosition(1, 2));
        // The property event for node 7 shows the graph watches a node added through an edge.
        assertEquals(Arrays.asList("+NP 1.0,2.0"), recorder._events);

        // no-op changes return false and fire nothing; an edge back from 7 to 1 is another edge
        recorder._events.clear();
        assertFalse(_graph.addNode(_n7));
        // Each call here changes nothing, returns false, and fires no event.
        assertFalse(_graph.addEdge(_e17));
        final TopologyEdge twin = new TopologyEdge(_n1, _n7);
        // The twin is another instance, so it is not the held edge, but it joins the same nodes in
        // the same direction and is refused.
        assertFalse(_graph.addEdge(twin));
        assertSame(_e17, _graph.getEdge(_n1, _n7));
        // The twin was never added, so removing it fails.
        assertFalse(_graph.removeEdge(twin));
        assertFalse(_graph.removeNode(TopologyNode.withId(9)));
        assertTrue(recorder._events.isEmpty());
        final TopologyEdge back = _graph.createEdge(_n7, _n1);
        // The reverse direction is a separate edge and is accepted.
        assertSame(back, _graph.getEdge(7, 1));

        // removing node 7 removes its three edges first, through TopologyGraph.removeEdge
        recorder._events.clear();
        assertTrue(_graph.removeNode(_n7));
        // The three edges go first, in the order they were added, and the node event comes last.
        assertEquals(Arrays.asList("-E 1>7", "-E 7>0", "-E 7>1", "-N 7"), recorder._events);
        assertFalse(_graph.containsEdge(back));
        recorder._events.clear();
        _e17.getProperties().add(new EdgeWeight(3.0));
        _n7.getProperties().add(new EdgeWeight(3.0));
        // Once removed, the edge and the node no longer report property changes to the graph's
        // listeners.
        assertTrue(recorder._events.isEmpty());

        // the released node may join again
        assertTrue(_graph.addNode(_n7));
        // A removed node can be added again and found by its id.
        assertSame(_n7, _graph.getNode(7));
    }

    @Test
    public void sortsValidationResults()
    {
        final ValidationResult result = new ValidationResult();
        result.getNodeResult().add(new ValidationNode(3));
        result.getNodeResult().add(new ValidationNode(1));
        result.getNodeResult().add(new ValidationNode(3));
        result.getEdgeResult().add(new ValidationEdge(2, 0));
        result.getEdgeResult().add(new ValidationEdge(1, 5));
        result.getEdgeResult().add(new ValidationEdge(1, 2));
        final List<String> order = new ArrayList<String>();
        for (final ValidationNode n : result.getNodeResult())
        {
            order.add("n" + n.getId());
        }
        for (final ValidationEdge e : result.getEdgeResult())
        {
            order.add(e.getSourceId() + ">" + e.getTargetId());
        }
        // Node 3 appears once, and edges sort by source id, then by target id.
        assertEquals(Arrays.asList("n1", "n3", "1>2", "1>5", "2>0"), order);
        // WARNING prints as "WARN: ", while FATAL prints as its plain name.
        assertEquals("WARN: ", Level.WARNING.toString());
        assertEquals("FATAL", Level.FATAL.toString());
    }
}
