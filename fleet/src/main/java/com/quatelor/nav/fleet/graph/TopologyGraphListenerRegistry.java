/*
 * Attaches listeners to, and detaches them from, a given topology graph.
 */
package com.quatelor.nav.fleet.graph;

public interface TopologyGraphListenerRegistry {

	void addListener(TopologyGraph graph, TopologyGraphListener listener);

	void removeListener(TopologyGraph graph, TopologyGraphListener listener);
}
