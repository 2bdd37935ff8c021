package com.quatelor.graph.event;

/**
 * Observes the nodes and edges added to and removed from a graph. Each callback runs after the
 * change.
 *
 * @param <V>
 *            the node type
 * @param <E>
 *            the edge type
 */
public interface GraphListener<V, E> {

	void nodeAdded(V node);

	void nodeRemoved(V node);

	void edgeAdded(E edge);

	void edgeRemoved(E edge);
}
