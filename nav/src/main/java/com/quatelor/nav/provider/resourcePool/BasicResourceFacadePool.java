/*
 * Combines a resource pool with facade access. Resource-level queries, counts and resource
 * listeners go straight to the wrapped ResourcePool. Every facade-typed query, the facade
 * listeners and facade(Class) go through a WrappingFacadePool. That wrapper is built once in the
 * constructor from the same pool and provider, and all three fields are final.
 */
package com.quatelor.nav.provider.resourcePool;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.FacadeFilter;
import com.quatelor.resource.pool.FacadeListener;
import com.quatelor.resource.pool.ResourceFacadePool;
import com.quatelor.resource.pool.ResourceFilter;
import com.quatelor.resource.pool.ResourceListener;
import com.quatelor.resource.pool.ResourcePool;
import com.quatelor.resource.pool.TypedFacadePool;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class BasicResourceFacadePool implements ResourceFacadePool {

	private final WrappingFacadePool _facadePoolWrapper;
	protected final ResourcePool _wrappedPool;
	protected final FacadeProvider _facadeProvider;

	/**
	 * @param wrappedPool
	 *            the pool to be decorated
	 * @param facadeProvider
	 *            the actual provider of the facades
	 */
	public BasicResourceFacadePool(final ResourcePool wrappedPool,
			final FacadeProvider facadeProvider) {

		// Both arguments are checked before any field is set, so a null pool or provider fails at
		// construction with IllegalArgumentException rather than later inside a delegated call.
		if ((facadeProvider == null) || (wrappedPool == null)) {
			throw new IllegalArgumentException("Arguments cannot be null");
		}

		_wrappedPool = wrappedPool;
		_facadeProvider = facadeProvider;
		// Built last, from the same two objects stored above, so facade queries and resource
		// queries start from one pool instance and one provider.
		_facadePoolWrapper = new WrappingFacadePool(wrappedPool, facadeProvider);
	}

	@Override
	public int size() {
		return _wrappedPool.size();
	}

	@Override
	public boolean isEmpty() {
		return _wrappedPool.isEmpty();
	}

	@Override
	public <T> T getAny(Class<T> facadeClass) {
		return _facadePoolWrapper.getAny(facadeClass);
	}

	@Override
	public <T> T getAny(Class<T> facadeClass, FacadeFilter<? super T> filter) {
		return _facadePoolWrapper.getAny(facadeClass, filter);
	}

	/**
	 * Unlike the other resource-filter lookups here, which go to _wrappedPool, this timed lookup
	 * is routed to the facade wrapper.
	 */
	@Override
	public IResource getAny(ResourceFilter filter, long duration, TimeUnit unit)
			throws InterruptedException {
		return _facadePoolWrapper.getAny(filter, duration, unit);
	}

	@Override
	public <T> T getAny(Class<T> facadeClass, FacadeFilter<? super T> filter,
			long duration, TimeUnit unit) throws InterruptedException {

		return _facadePoolWrapper.getAny(facadeClass, filter, duration, unit);
	}

	@Override
	public <T> Collection<T> getAll(Class<T> facadeClass) {
		return _facadePoolWrapper.getAll(facadeClass);
	}

	@Override
	public <T> Collection<T> getAll(Class<T> facadeClass,
			FacadeFilter<? super T> filter) {
		return _facadePoolWrapper.getAll(facadeClass, filter);
	}

	@Override
	public <T> T getFacade(Class<T> facadeClass, IResource resource) {
		return _facadePoolWrapper.getFacade(facadeClass, resource);
	}

	/**
	 * Facade listeners are registered with the wrapper, while resource listeners go to the wrapped
	 * pool, so each must be removed through its matching remove method.
	 */
	@Override
	public <T> void addFacadeListener(Class<T> facadeClass,
			FacadeListener<? super T> listener) {
		_facadePoolWrapper.addFacadeListener(facadeClass, listener);
	}

	@Override
	public void removeFacadeListener(FacadeListener<?> listener) {
		_facadePoolWrapper.removeFacadeListener(listener);
	}

	// ===== ResourcePool methods =====

	@Override
	public <T> TypedFacadePool<T> facade(Class<T> facadeClass) {
		return _facadePoolWrapper.facade(facadeClass);
	}

	@Override
	public Collection<IResource> getAll() {
		return _wrappedPool.getAll();
	}

	@Override
	public Collection<IResource> getAll(ResourceFilter filter) {
		return _wrappedPool.getAll(filter);
	}

	@Override
	public IResource getAny(ResourceFilter filter) {
		return _wrappedPool.getAny(filter);
	}

	@Override
	public void addResourceListener(ResourceListener listener) {
		_wrappedPool.addResourceListener(listener);
	}

	@Override
	public void removeResourceListener(ResourceListener listener) {
		_wrappedPool.removeResourceListener(listener);
	}

}
