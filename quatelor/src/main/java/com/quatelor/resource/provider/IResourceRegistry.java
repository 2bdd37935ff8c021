package com.quatelor.resource.provider;

/**
 * Registers resources; handed in by the host.
 */
public interface IResourceRegistry {

	IResourceRegistrationKey registerResource(AbstractResource resource);

	void unregisterResource(IResourceRegistrationKey key);
}
