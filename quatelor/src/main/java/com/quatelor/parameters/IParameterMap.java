package com.quatelor.parameters;

/**
 * A map from names to {@link IParameter} values.
 */
public interface IParameterMap {

	boolean contains(String key);

	/**
	 * The value stored under the key.
	 *
	 * @throws IllegalArgumentException
	 *             if the key is absent
	 */
	<T extends IParameter> T get(String key);

	/**
	 * The value stored under the key, cast to the given type.
	 *
	 * @throws IllegalArgumentException
	 *             if the key is absent
	 * @throws ClassCastException
	 *             if the value has another type
	 */
	<T> T get(String key, Class<T> type);

	/**
	 * The value stored under the key, or null if the key is absent.
	 */
	<T extends IParameter> T tryGet(String key);

	/**
	 * The value stored under the key cast to the given type, or null if the key is absent.
	 */
	<T> T tryGet(String key, Class<T> type);

	/**
	 * Inserts a value, replacing any value stored under the key.
	 */
	void put(String key, IParameter value);

	/**
	 * Inserts or overwrites the value stored under the key.
	 */
	void replace(String key, IParameter value);

	/**
	 * Removes the value stored under the key.
	 *
	 * @return the removed value, or null if the key was absent
	 */
	IParameter remove(String key);

	/**
	 * A new map holding a copy of every value, list entries included.
	 */
	IParameterMap copy();
}
