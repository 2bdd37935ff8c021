package com.quatelor.nav.provider.util;

import java.util.Set;

/**
 * Interface to access modules in an ModuleMap.
 * 
 */
public interface ModuleMapAccess {

	/**
	 * Searches for an object with the specified <code>moduleInterface</code>
	 * type. All classes are accepted.
	 * 
	 * @param moduleInterface
	 *            must be the exact type (class) as it was inserted into map
	 *            (using {@link ModuleMap#put(Class, Object)} or
	 *            {@link ModuleMap#put(Object)}). Interfaces or any super class
	 *            are not evaluated.
	 * @return Returns the object associated with the passed
	 *         <code>moduleInterface</code>. Returns <code>null</code> if no such
	 *         object can be found.
	 */
	<T> T tryGet(Class<T> moduleInterface);

	/**
	 * Searches for an object with the specified <code>moduleInterface</code>
	 * type. All classes are accepted.
	 * 
	 * @param moduleInterface
	 *            must be the exact type (class) as it was inserted into map
	 *            (using {@link ModuleMap#put(Class, Object)} or
	 *            {@link ModuleMap#put(Object)}). Interfaces or any super class
	 *            are not evaluated.
	 * @return Returns the object associated with the passed
	 *         <code>moduleInterface</code>. Never returns null.
	 * @throws IllegalStateException
	 *             if the object can not be found.
	 * 
	 */
	<T> T get(Class<T> moduleInterface);

	/**
	 * Returns a set of all the classes whose modules have been put into the
	 * map. This can be used to get the list of available services.
	 */
	Set<Class<?>> keySet();
}
