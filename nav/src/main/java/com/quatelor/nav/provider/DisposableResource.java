package com.quatelor.nav.provider;

import com.quatelor.resource.provider.AbstractResource;

/**
 * Resource which has to be disposed after its lifetime.
 * <p/>
 */
public abstract class DisposableResource extends AbstractResource
{
	/**
	 * Creates a new DisposableResource with the given resource name.
	 *
	 * @param name
	 */
	public DisposableResource(String name)
	{
		// The name goes unchanged to AbstractResource; this class adds only the dispose
		// obligation.
		super(name);
	}

	/**
	 * Disposes the resource immediately.
	 */
	public abstract void dispose();
}
