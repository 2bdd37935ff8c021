/*
 * Stores values of any type under keys of type K in a backing map and returns them cast to the
 * type the caller names. tryGet does the lookup and gives null both for a missing key and for a
 * key mapped to null. get turns that null into an IllegalArgumentException, and every typed getter
 * goes through get, so the primitive getters unbox a value that is always non-null.
 */
package com.quatelor.nav.provider.util;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A concrete wrapper implementation of ObjectMap
 */
public class ObjectMapWrapper<K> implements ObjectMap<K>, Serializable {
	private static final long serialVersionUID = -3995707516911250251L;
	
	protected Map<K, Object> _map;

	/** Construct an empty ObjectMapWrapper */
	public ObjectMapWrapper() {
		_map = new HashMap<K, Object>();
	}
	
	/** Construct an ObjectMapWrapper wrapping the given map */
	public ObjectMapWrapper(Map<K, Object> map) {
		// The given map is kept by reference, so changes made through this wrapper or through the
		// caller's map are visible to both.
		_map = map;
	}
	
	@Override
	public <T> T get(Class<T> valueClass, K key) {
		T value = tryGet(valueClass, key);
		if (value == null) {
			throw new IllegalArgumentException("No value present for key " + key);
		}
		return value;
	}

	@Override
	public <T> T tryGet(Class<T> valueClass, K key) {
		Object value = _map.get(key);
		if (value == null) {
			return null;
		}
		else {
			// The cast is unchecked and valueClass is never consulted, so a stored value of the
			// wrong type passes here. The ClassCastException surfaces in the calling getter
			// instead; for example, getInt on a String value fails when unboxing.
			@SuppressWarnings("unchecked")
			T converted = (T) value;
			return converted;
		}
	}

	@Override
	public boolean containsKey(K key) {
		return _map.containsKey(key);
	}
	
	@Override
	public int size() {
		return _map.size();
	}
	
	@Override
	public boolean isEmpty() {
		return _map.isEmpty();
	}

	@Override
	public Date getDate(K key) {
		return get(Date.class, key);
	}
	
	@Override
	public String getString(K key) {
		return get(String.class, key);
	}

	@Override
	public boolean getBoolean(K key) {
		return get(Boolean.class, key);
	}

	@Override
	public int getInt(K key) {
		return get(Integer.class, key);
	}

	@Override
	public short getShort(K key) {
		return get(Short.class, key);
	}

	@Override
	public long getLong(K key) {
		return get(Long.class, key);
	}

	@Override
	public byte getByte(K key) {
		return get(Byte.class, key);
	}

	@Override
	public char getChar(K key) {
		return get(Character.class, key);
	}

	@Override
	public double getDouble(K key) {
		return get(Double.class, key);
	}
	
	@Override
	public float getFloat(K key) {
		return get(Float.class, key);
	}
	
	@Override
	public void put(K key, Object value) {
		_map.put(key, value);
	}
	
	@Override
	public void remove(K key) {
		_map.remove(key);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<K, Object> e : _map.entrySet()) {
			// Writes one "key : value" line per entry in the map's iteration order; an empty map
			// yields an empty string.
			sb.append(e.getKey() + " : " + e.getValue()).append("\n");
		}
		return sb.toString();
	}
}
