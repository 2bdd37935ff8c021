/*
 * Fixes one facade class onto a FacadePool so that callers can query and listen without passing
 * the class each time. Every method forwards to the wrapped pool with _class. The second
 * constructor builds a WrappingFacadePool from a resource pool and a provider, then delegates to
 * the first.
 */
package com.quatelor.nav.provider.resourcePool;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.FacadeFilter;
import com.quatelor.resource.pool.FacadeListener;
import com.quatelor.resource.pool.FacadePool;
import com.quatelor.resource.pool.ResourcePool;
import com.quatelor.resource.pool.TypedFacadePool;

import java.util.Collection;

public class BasicTypedFacadePool<T> implements TypedFacadePool<T> {

	private final FacadePool _wrappedPool;
	private final Class<T> _class;


	/**
	 * @param clazz the class of <code>T</code>
	 * @param wrappedPool the pool to be typed
	 */
	public BasicTypedFacadePool(Class<T> clazz,FacadePool wrappedPool) {
		_class = clazz;
		_wrappedPool = wrappedPool;
	}

	/**
	 * @param clazz the class of <code>T</code>
	 * @param pool the resourcePool to wrap
	 * @param prov the provider of <code>T</code>
	 */
	public BasicTypedFacadePool(Class<T> clazz, ResourcePool pool, FacadeProvider prov) {
		this(clazz, new WrappingFacadePool(pool, prov));
	}

	/**
	 * The count comes from fetching the full facade collection for _class on each call, so its
	 * cost grows with the pool rather than reading a stored number.
	 */
	@Override
	public int size() {
		return _wrappedPool.getAll(_class).size();
	}

	@Override
	public T getAny() {
		return _wrappedPool.getAny(_class);
	}

	@Override
	public T getAny(FacadeFilter<? super T> filter) {
		return _wrappedPool.getAny(_class, filter);
	}

	@Override
	public Collection<T> getAll() {
		return _wrappedPool.getAll(_class);
	}

	@Override
	public Collection<T> getAll(FacadeFilter<? super T> filter) {
		return _wrappedPool.getAll(_class, filter);
	}

	@Override
	public T getFacade(IResource resource) {
		return _wrappedPool.getFacade(_class, resource);
	}

	@Override
	public void addListener(FacadeListener<? super T> listener) {
		_wrappedPool.addFacadeListener(_class, listener);
	}

	/**
	 * No class is passed on removal, so the listener is removed without reference to _class.
	 */
	@Override
	public void removeListener(FacadeListener<? super T> listener) {
		_wrappedPool.removeFacadeListener(listener);
	}

}
