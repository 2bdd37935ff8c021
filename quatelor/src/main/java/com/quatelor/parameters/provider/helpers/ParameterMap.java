/*
 * Stores named parameters in a LinkedHashMap, so iteration, toString and copies follow the order
 * in which keys were first put. Both put and replace end in the same map write, and a list entry
 * is a ParameterList whose elements are copied one by one when the map is copied.
 */
package com.quatelor.parameters.provider.helpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.quatelor.parameters.IParameter;
import com.quatelor.parameters.IParameterMap;

/**
 * In-memory parameter map, keeping the order in which keys were first set.
 */
class ParameterMap implements IParameterMap {

	/**
	 * A list entry of the map; its copy copies every element.
	 */
	static final class ParameterList implements IParameter {

		private final List<IParameter> _list = new ArrayList<>();

		List<IParameter> getList() {
			return _list;
		}

		@Override
		public ParameterList copy() {
			final ParameterList copy = new ParameterList();
			for (final IParameter p : _list) {
				// Null elements stay null in the copy rather than having copy() called on them.
				copy._list.add(p == null ? null : p.copy());
			}
			return copy;
		}

		@Override
		public String toString() {
			return _list.toString();
		}
	}

	private final Map<String, IParameter> _map = new LinkedHashMap<>();

	@Override
	public boolean contains(final String key) {
		return _map.containsKey(key);
	}

	@Override
	public <T extends IParameter> T get(final String key) {
		final T value = tryGet(key);
		// A key stored with a null value still counts as present, so get returns null for it and
		// throws only when the key is absent.
		if (value == null && !contains(key)) {
			throw new IllegalArgumentException("no parameter " + key);
		}
		return value;
	}

	@Override
	public <T> T get(final String key, final Class<T> type) {
		if (!contains(key)) {
			throw new IllegalArgumentException("no parameter " + key);
		}
		return tryGet(key, type);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IParameter> T tryGet(final String key) {
		return (T) _map.get(key);
	}

	@Override
	public <T> T tryGet(final String key, final Class<T> type) {
		// Class.cast lets null through, so an absent key gives null here, while a value of another
		// type throws ClassCastException.
		return type.cast(_map.get(key));
	}

	@Override
	public void put(final String key, final IParameter value) {
		replace(key, value);
	}

	@Override
	public void replace(final String key, final IParameter value) {
		_map.put(key, value);
	}

	@Override
	public IParameter remove(final String key) {
		return _map.remove(key);
	}

	@Override
	public ParameterMap copy() {
		final ParameterMap copy = new ParameterMap();
		for (final Map.Entry<String, IParameter> e : _map.entrySet()) {
			// Each value is copied on its own; immutable values such as BooleanParameter come back
			// as the same instance.
			copy._map.put(e.getKey(), e.getValue() == null ? null : e.getValue().copy());
		}
		return copy;
	}

	@Override
	public String toString() {
		return _map.toString();
	}
}
