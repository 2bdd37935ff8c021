package com.quatelor.nav.provider.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The basic ModuleMap implementation. Modules are stored in a HashMap keyed
 * with their instance's class.
 * 
 */
public class ModuleMap implements ModuleMapAccess {
	private final Map<Class<?>, Object> _modules = new HashMap<Class<?>, Object>();

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T tryGet(Class<T> moduleInterface) {
		// Lookup by exact Class key only; subclasses and implemented interfaces are not searched.
		return (T) _modules.get(moduleInterface);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T> T get(Class<T> moduleInterface) {
		T t = tryGet(moduleInterface);
		// A module stored as null is also reported as missing.
		if (t == null) {
			throw new IllegalStateException("No element mapped for type "
					+ moduleInterface);
		}
		return t;
	}

	/**
	 * Adds a module and associates it with the specifies <code>type</code> as
	 * key.
	 * 
	 * @param type
	 *            the type with which the <code>module</code> is associated. The
	 *            type is usually the interface which is implemented and exposed
	 *            to the service-user (see {@link #get(Class)} and
	 *            {@link #tryGet(Class)}).
	 * 
	 * @param module
	 *            the instance that is added.
	 */
	public <T> void put(Class<? super T> type, T module) {
		// A second put for the same type replaces the earlier module.
		_modules.put(type, module);
	}

	/**
	 * Adds a module and associates it with the exact class of it's instance as
	 * key. The exact class is typically the implementation with which the
	 * <code>module</code> is associated.
	 * 
	 * @param module
	 *            the instance that is added.
	 */
	public <T> void put(T module) {
		// Keyed by the runtime class, so the module is found only by its implementation class, not
		// by an interface.
		_modules.put(module.getClass(), module);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<Class<?>> keySet() {
		return _modules.keySet();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Modules: \n");
		for (Class<?> k : _modules.keySet()) {
			// Only simple names are printed, so classes from different packages may appear
			// identical.
			sb.append(k.getSimpleName()).append("\n");

		}
		return sb.toString();

	}
}
