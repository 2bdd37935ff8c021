package com.quatelor.graph.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.quatelor.graph.event.GraphListener;

/**
 * A directed graph with at most one edge from one node to another. Listeners are told of every
 * change after it is made, in the order they were added.
 *
 * @param <V>
 *            the node type
 * @param <E>
 *            the edge type
 */
public abstract class AbstractBaseListenableGraph<V, E extends DefaultEdge<V>> {

	private final Set<V> _nodes = new LinkedHashSet<V>();
	private final Set<E> _edges = new LinkedHashSet<E>();
	/**
	 * Outgoing edges of each node, by target node.
	 */
	private final Map<V, Map<V, E>> _outgoing = new LinkedHashMap<V, Map<V, E>>();
	private final List<GraphListener<V, E>> _listeners = new CopyOnWriteArrayList<GraphListener<V, E>>();

	public void addListener(final GraphListener<V, E> listener) {
		_listeners.add(listener);
	}

	/**
	 * Creates a node and adds it to the graph.
	 */
	public abstract V createNode();

	/**
	 * Creates an edge from source to target and adds it to the graph.
	 */
	public abstract E createEdge(V source, V target);

	/**
	 * @return false if the graph already holds the node
	 */
	public boolean addNode(final V node) {
		if (!_nodes.add(node)) {
			return false;
		}
		_outgoing.put(node, new LinkedHashMap<V, E>());
		for (final GraphListener<V, E> listener : _listeners) {
			listener.nodeAdded(node);
		}
		return true;
	}

	/**
	 * Adds the edge and, through {@link #addNode(Object)}, any of its ends the graph does not hold.
	 *
	 * @return false if the graph already holds the edge or an edge between the same nodes in the same
	 *         direction
	 */
	public boolean addEdge(final E edge) {
		if (_edges.contains(edge) || getEdge(edge.getSource(), edge.getTarget()) != null) {
			return false;
		}
		if (!containsNode(edge.getSource())) {
			addNode(edge.getSource());
		}
		if (!containsNode(edge.getTarget())) {
			addNode(edge.getTarget());
		}
		_edges.add(edge);
		_outgoing.get(edge.getSource()).put(edge.getTarget(), edge);
		for (final GraphListener<V, E> listener : _listeners) {
			listener.edgeAdded(edge);
		}
		return true;
	}

	/**
	 * Removes the node after removing its incoming and outgoing edges through
	 * {@link #removeEdge(DefaultEdge)}.
	 *
	 * @return false if the graph does not hold the node
	 */
	public boolean removeNode(final V node) {
		if (!containsNode(node)) {
			return false;
		}
		for (final E edge : edges()) {
			if (edge.getSource() == node || edge.getTarget() == node) {
				removeEdge(edge);
			}
		}
		_nodes.remove(node);
		_outgoing.remove(node);
		for (final GraphListener<V, E> listener : _listeners) {
			listener.nodeRemoved(node);
		}
		return true;
	}

	/**
	 * @return false if the graph does not hold the edge
	 */
	public boolean removeEdge(final E edge) {
		if (!_edges.remove(edge)) {
			return false;
		}
		_outgoing.get(edge.getSource()).remove(edge.getTarget());
		for (final GraphListener<V, E> listener : _listeners) {
			listener.edgeRemoved(edge);
		}
		return true;
	}

	public boolean containsNode(final V node) {
		return _nodes.contains(node);
	}

	public boolean containsEdge(final E edge) {
		return _edges.contains(edge);
	}

	/**
	 * @return the edge from source to target, or null if there is none
	 */
	public E getEdge(final V source, final V target) {
		final Map<V, E> outgoing = _outgoing.get(source);
		return outgoing == null ? null : outgoing.get(target);
	}

	/**
	 * @return a snapshot of the nodes
	 */
	public Collection<V> nodes() {
		return Collections.unmodifiableList(new ArrayList<V>(_nodes));
	}

	/**
	 * @return a snapshot of the edges
	 */
	public Collection<E> edges() {
		return Collections.unmodifiableList(new ArrayList<E>(_edges));
	}
}
