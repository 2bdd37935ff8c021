/*
 * Callbacks for changes to a topology graph: subgraphs, nodes and edges being added or removed,
 * whole-element changes, and single property additions, removals and changes. TopologyGraph's
 * ListenerContainer calls them with the graph as the first argument. Each property removal comes
 * in two forms, and the deprecated one lacks the robot type ID; TopologyGraph forwards whichever
 * form the element's property holder reported.
 */
package com.quatelor.nav.fleet.graph;

import com.quatelor.nav.fleet.graph.properties.Property;

public interface TopologyGraphListener {
	
	void subgraphAdded(TopologyGraph graph, TopologyGraph subgraph);
	void subgraphRemoved(TopologyGraph graph, TopologyGraph subgraph);
	
	void nodeAdded(TopologyGraph graph, TopologyNode node);
	void nodeRemoved(TopologyGraph graph, TopologyNode node);
	void nodeChanged(TopologyGraph graph, TopologyNode node);
	void nodePropertyAdded(TopologyGraph graph, TopologyNode node, Property property);
	@Deprecated
	void nodePropertyRemoved(TopologyGraph graph, TopologyNode node, Property property);
	void nodePropertyRemoved(TopologyGraph graph, TopologyNode node, Property property, Integer robotTypeId);
	void nodePropertyChanged(TopologyGraph graph, TopologyNode node, Property property);
	
	void edgeAdded(TopologyGraph graph, TopologyEdge edge);
	void edgeRemoved(TopologyGraph graph, TopologyEdge edge);
	void edgeChanged(TopologyGraph graph, TopologyEdge edge);
	void edgePropertyAdded(TopologyGraph graph, TopologyEdge edge, Property property);
	@Deprecated
	void edgePropertyRemoved(TopologyGraph graph, TopologyEdge edge, Property property);
	void edgePropertyRemoved(TopologyGraph graph, TopologyEdge edge, Property property, Integer robotTypeId);
	void edgePropertyChanged(TopologyGraph graph, TopologyEdge edge, Property property);
}
