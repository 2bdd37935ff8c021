package com.quatelor.nav.provider.resourcePool;

import com.quatelor.resource.IResource;

/**
 * Interface representing a Facade provider.
 */
public interface FacadeProvider {
	/**
	 * Provides a facade of a resource. THe facade implements/extends clazz and
	 * lets you access the resource, if possible.
	 *
	 * @param facadeClass the facadeClass asked for
	 * @param resource the resource to be wrapped in the facade
	 * @param <T> the facade type
	 * @return the facade or null if resource does not match clazz
	 */
	public <T> T getFacade(Class<T> facadeClass, IResource resource);
}
