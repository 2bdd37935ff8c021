package com.quatelor.graph.impl;

/**
 * A directed edge from a source to a target node. Two edges are equal only if they are the same
 * instance.
 *
 * @param <V>
 *            the node type
 */
public class DefaultEdge<V> {

	private final V _source;
	private final V _target;

	public DefaultEdge(final V source, final V target) {
		_source = source;
		_target = target;
	}

	public V getSource() {
		return _source;
	}

	public V getTarget() {
		return _target;
	}

	@Override
	public String toString() {
		return _source + " -> " + _target;
	}
}
