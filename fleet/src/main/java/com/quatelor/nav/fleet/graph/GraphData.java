/*
 * Declares lookups of topology graphs: all, per map, by ID, by name.
 */
package com.quatelor.nav.fleet.graph;

import java.util.Collection;

public interface GraphData {
	Collection<TopologyGraph> getAll();
	Collection<TopologyGraph> getAllOnMap(int mapId);
	TopologyGraph get(int graphId);
	TopologyGraph get(String name);
}
