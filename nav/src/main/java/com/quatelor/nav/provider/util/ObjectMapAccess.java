package com.quatelor.nav.provider.util;

import java.util.Date;

/**
 * Read access to a map which provides type-safe access to the contained
 * objects.
 * 
 */
public interface ObjectMapAccess<K> {

	/**
	 * Search for the given name, and, if present, return the object with this
	 * name.
	 * 
	 * @param clazz
	 *            the class of the object to return
	 * @param key
	 *            Key.
	 * @return Object with the given name, or null if not present.
	 */
	<T> T tryGet(Class<T> clazz, K key);

	/**
	 * Search for the given key, and, if present, return the object with this
	 * name.
	 * 
	 * @param type
	 *            the class of the object to return
	 * @param key
	 *            the key
	 * @return Object with the given name, never null.
	 * @throws IllegalArgumentException
	 *             if object with the given class and key is not present
	 * @throws ClassCastException
	 *             if the object can not be casted into the given class.
	 */
	public <T> T get(final Class<T> type, final K key);

	/**
	 * Returns true if this map contains a value for the specified key.
	 * 
	 * @param key
	 *            Key.
	 * @return Whether a value for key exists.
	 */
	boolean containsKey(K key);

	/**
	 * Returns the number of elements in this map.
	 * 
	 * @return the number of elements in this map
	 */
	int size();

	/**
	 * Returns true if this map contains no value for any key.
	 * 
	 * @return Whether this map contains any value.
	 */
	boolean isEmpty();

	/**
	 * Get the return value for this name as a (java.util.) Date. If not present
	 * or not of this type, return null.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or null.
	 */
	Date getDate(K name);

	/**
	 * Get the return value for this name as a String. If not present or not of
	 * this type, return null.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or null.
	 */
	String getString(K name);

	/**
	 * Get the return value for this name as a boolean. If not present or not of
	 * this type, return false.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or false.
	 */
	boolean getBoolean(K name);

	/**
	 * Get the return value for this name as a int. If not present or not of
	 * this type, return 0.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or 0.
	 */
	int getInt(K name);

	/**
	 * Get the return value for this name as a short. If not present or not of
	 * this type, return 0.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or 0.
	 */
	short getShort(K name);

	/**
	 * Get the return value for this name as a long. If not present or not of
	 * this type, return 0.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or 0.
	 */
	long getLong(K name);

	/**
	 * Get the return value for this name as a byte. If not present or not of
	 * this type, return 0.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or 0.
	 */
	byte getByte(K name);

	/**
	 * Get the return value for this name as a char. If not present or not of
	 * this type, return 0.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or 0.
	 */
	char getChar(K name);

	/**
	 * Get the return value for this name as a double. If not present or not of
	 * this type, return 0.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or 0.
	 */
	double getDouble(K name);

	/**
	 * Get the return value for this name as a float. If not present or not of
	 * this type, return 0.
	 * 
	 * @param name
	 *            Name of the value.
	 * 
	 * @return object with the given name or 0.
	 */
	float getFloat(K name);

}
