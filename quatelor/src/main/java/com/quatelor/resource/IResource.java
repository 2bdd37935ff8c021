package com.quatelor.resource;

/**
 * A resource offering capabilities, such as a robot offering its state.
 */
public interface IResource {

	/**
	 * @return true if the resource offers the given capability
	 */
	boolean hasCapability(Class<?> capability);

	/**
	 * @return the capability of the given type, or null if the resource does not offer it
	 */
	<T> T getCapability(Class<T> capability);
}
