package com.quatelor.nav.provider.util;

/**
 * Modifiable map which provides type-safe access to the contained objects.
 * 
 */
public interface ObjectMap<K> extends ObjectMapAccess<K> {
	/**
	 * Search for the given key, and, if present, replace the value at that key
	 * with the given object. If not present, create it using this key. Unlike
	 * the Java Map, there is no returned previous value.
	 * 
	 * @param key
	 *            Key.
	 * @param value
	 *            New object.
	 */
	void put(K key, Object value);

	/**
	 * Remove the object from this key.
	 * 
	 * @param key
	 *            Key.
	 */
	void remove(K key);
}
