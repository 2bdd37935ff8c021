package com.quatelor.resource.provider;

import com.quatelor.resource.IResource;

/**
 * Creates facades of resources; handed in by the host.
 */
public interface IResourceFacadeRegistry {

	/**
	 * @return a facade of the given class for the resource
	 */
	<T> T createFacade(Class<T> facadeClass, IResource resource);
}
