/*
 * No-op implementation of every TopologyGraphListener callback, so a listener can extend it and
 * override only the events it needs.
 */
package com.quatelor.nav.fleet.graph;

import com.quatelor.nav.fleet.graph.properties.Property;

public class TopologyGraphListenerAdapter implements TopologyGraphListener {

	@Override
	public void subgraphAdded(TopologyGraph graph, TopologyGraph subgraph) {
	}

	@Override
	public void subgraphRemoved(TopologyGraph graph, TopologyGraph subgraph) {
	}

	@Override
	public void nodeAdded(TopologyGraph graph, TopologyNode node) {
	}

	@Override
	public void nodeRemoved(TopologyGraph graph, TopologyNode node) {
	}

	@Override
	public void nodeChanged(TopologyGraph graph, TopologyNode node) {
	}

	@Override
	public void nodePropertyAdded(TopologyGraph graph, TopologyNode node, Property property) {
	}

	/**
	 * Both removal forms do nothing here; a subclass that overrides only one of them misses the
	 * events that TopologyGraph fires through the other.
	 */
	@Override
	@Deprecated
	public void nodePropertyRemoved(TopologyGraph graph, TopologyNode node, Property property) {
	}

	@Override
	public void nodePropertyRemoved(TopologyGraph graph, TopologyNode node, Property property, Integer robotTypeId) {
	}

	@Override
	public void nodePropertyChanged(TopologyGraph graph, TopologyNode node, Property property) {
	}

	@Override
	public void edgeAdded(TopologyGraph graph, TopologyEdge edge) {
	}

	@Override
	public void edgeRemoved(TopologyGraph graph, TopologyEdge edge) {
	}

	@Override
	public void edgeChanged(TopologyGraph graph, TopologyEdge edge) {
	}

	@Override
	public void edgePropertyAdded(TopologyGraph graph, TopologyEdge edge, Property property) {
	}

	@Override
	@Deprecated
	public void edgePropertyRemoved(TopologyGraph graph, TopologyEdge edge, Property property) {
	}

	@Override
	public void edgePropertyRemoved(TopologyGraph graph, TopologyEdge edge, Property property, Integer robotTypeId) {
	}

	@Override
	public void edgePropertyChanged(TopologyGraph graph, TopologyEdge edge, Property property) {
	}
}
