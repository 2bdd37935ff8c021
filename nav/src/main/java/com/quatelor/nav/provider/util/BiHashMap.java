package com.quatelor.nav.provider.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bidirectional HashMap.
 * 
 */
public class BiHashMap<K, V> implements Map<K, V> {

	private final Map<K, V> _forward;
	private final Map<V, K> _inverse;
	/**
	 * Shares the same two maps with their roles swapped, so writes through either side keep both
	 * directions consistent.
	 */
	private final BiHashMap<V, K> _inverseView;

	private BiHashMap(Map<K, V> forward, Map<V, K> inverse,
			BiHashMap<V, K> inverseView) {
		_forward = forward;
		_inverse = inverse;
		_inverseView = inverseView;
	}

	public BiHashMap() {
		_forward = new HashMap<K, V>();
		_inverse = new HashMap<V, K>();
		// Passing this makes inverse().inverse() return this same map.
		_inverseView = new BiHashMap<V, K>(_inverse, _forward, this);
	}

	/**
	 * Returns a bidireactional view where the keys are values and vice versa.
	 * 
	 * @return the inverse view.
	 */
	public BiHashMap<V, K> inverse() {
		return _inverseView;
	}

	@Override
	public int size() {
		return _forward.size();
	}

	@Override
	public boolean isEmpty() {
		return _forward.isEmpty();
	}

	@Override
	public boolean containsKey(Object key) {
		return _forward.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return _forward.containsValue(value);
	}

	@Override
	public V get(Object key) {
		return _forward.get(key);
	}

	/**
	 * Associates <code>value</code> with <code>key</code> in this map. If the
	 * map previously contained a mapping for this key, the old value is
	 * replaced.
	 * 
	 * <p>
	 * The operation behaves exactly like put(K, V) unless this map already
	 * contains an association between a different key K2 and value. In this
	 * case an IllegalArgumentException is thrown.
	 *
	 * 
	 * @return the previous value associated with <code>key</code>, or
	 *         <code>null</code> if there was no mapping for <code>key</code>. (A
	 *         <code>null</code> return can also indicate that this this map
	 *         previously associated <code>null</code> with <code>key</code>.)
	 */
	@Override
	public V put(K key, V value) {
		K k = _inverse.get(value);
		// Re-putting a value under the key it already has is allowed.
		if (k != null && !k.equals(key)) {
			throw new IllegalArgumentException(
					"This bimap already contains a different mapping for the value "
							+ value);
		}
		// Example: with {a=1}, put(a, 2) adds 2->a, the forward put returns 1, and then 1->a is
		// dropped.
		_inverse.put(value, key);
		V oldValue = _forward.put(key, value);
		// Drop the inverse entry of a replaced value.
		if (oldValue != null && !oldValue.equals(value)) {
			_inverse.remove(oldValue);
		}
		return oldValue;
	}

	/**
	 * Associates <code>value</code> with <code>key</code> in this map. If the
	 * map previously contained a mapping for this key, the old value is
	 * replaced. An existing mapping of another key to <code>value</code> is
	 * removed.
	 * 
	 * @param key
	 * @param value
	 * @return the previous value associated with <code>key</code>, or
	 *         <code>null</code> if there was no mapping for <code>key</code>.
	 */
	public V forcePut(K key, V value) {
		// Removing through the inverse view also deletes the forward entry of another key that held
		// value. Example: {a=1, b=2}, forcePut(a, 2) removes b, then maps a to 2 and drops 1,
		// giving {a=2}.
		K k = _inverse.get(value);
		if (k != null && !k.equals(key)) {
			_inverseView.remove(value);
		}
		_inverse.put(value, key);
		V oldValue = _forward.put(key, value);
		// Drop the inverse entry of a replaced value.
		if (oldValue != null && !oldValue.equals(value)) {
			_inverse.remove(oldValue);
		}
		return oldValue;
	}

	@Override
	public V remove(Object key) {
		V removedValue = _forward.remove(key);
		// A null removed value means no inverse entry needs dropping.
		if (removedValue != null) {
			_inverse.remove(removedValue);
		}
		return removedValue;
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		for (Entry<? extends K, ? extends V> e : m.entrySet()) {
			// Each entry goes through put, so a value already held by another key throws, and
			// entries processed before it stay applied.
			put(e.getKey(), e.getValue());
		}
	}

	@Override
	public void clear() {
		_forward.clear();
		_inverse.clear();
	}

	@Override
	public Set<K> keySet() {
		// Read-only views, as a change through them would reach only one of the two maps.
		return Collections.unmodifiableSet(_forward.keySet());
	}

	@Override
	public Set<V> values() {
		// Return inverse key set which are the values of _forward.
		return Collections.unmodifiableSet(_inverse.keySet());
	}

	@Override
	public Set<java.util.Map.Entry<K, V>> entrySet() {
		return Collections.unmodifiableMap(_forward).entrySet();
	}
}
