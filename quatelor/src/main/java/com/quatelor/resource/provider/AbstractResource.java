/*
 * Gives a resource a name, which is also its string form, and treats every type the subclass
 * implements as a capability.
 */
package com.quatelor.resource.provider;

import com.quatelor.resource.IResource;

/**
 * A named resource whose capabilities are the types it implements.
 */
public abstract class AbstractResource implements IResource {

	private final String _name;

	protected AbstractResource(final String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	@Override
	public boolean hasCapability(final Class<?> capability) {
		// For example, a subclass implementing ILockable reports ILockable as a capability, and
		// getCapability returns this object cast to it.
		return capability.isInstance(this);
	}

	@Override
	public <T> T getCapability(final Class<T> capability) {
		return hasCapability(capability) ? capability.cast(this) : null;
	}

	@Override
	public String toString() {
		return _name;
	}
}
