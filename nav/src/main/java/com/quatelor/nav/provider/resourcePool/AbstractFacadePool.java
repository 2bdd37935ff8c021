package com.quatelor.nav.provider.resourcePool;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.FacadeFilter;
import com.quatelor.resource.pool.FacadeFilters;
import com.quatelor.resource.pool.FacadeListener;
import com.quatelor.resource.pool.FacadePool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps listeners mapped to the facade class they want. Subclasses supply getAll(Class) and call
 * notifyResourceAdded/Removed.
 */
public abstract class AbstractFacadePool implements FacadePool {
	// maps listeners to their corresponding facade Type
	private final Map<FacadeListener<?>, Class<?>> _listeners = new HashMap<FacadeListener<?>, Class<?>>();

	protected final FacadeProvider _facProvider;

	/**
	 * @param facadeProvider a facadeProvider to be used
	 */
	public AbstractFacadePool(final FacadeProvider facadeProvider) {
		_facProvider = facadeProvider;
	}

	@Override
	public <T> T getFacade(final Class<T> facadeClass, final IResource resource) {
		return _facProvider.getFacade(facadeClass, resource);
	}

	/**
	 * Notifies this classes listeners about a added resource.
	 * @param r the added resource
	 */
	protected void notifyResourceAdded(IResource r) {

		// collect all listeners to be notified
		Map<FacadeListener, Object> toCall = new HashMap<FacadeListener, Object>();
		// Listeners are collected under the lock and called after it is released. A callback may
		// then add or remove listeners, as the timed getAny does, without changing the map while
		// it is being iterated.
		synchronized (_listeners) {
			for (Map.Entry<FacadeListener<?>, Class<?>> entry : _listeners.entrySet()) {
				// A listener is notified only if the resource yields a facade of its class. A null
				// facade means the resource does not match that class.
				Object f = _facProvider.getFacade((Class)entry.getValue(), r);
				if(f!=null) {
					toCall.put((FacadeListener)entry.getKey(), f);
				}
			}
		}

		// call them
		for(Map.Entry<FacadeListener, Object> entry: toCall.entrySet()) {
			// Each listener gets the facade of its own class, not the raw resource.
			entry.getKey().facadeAdded(entry.getValue());
		}
	}


	/**
	 * Notifies this classes listeners about a removed resource.
	 * @param r the removed resource
	 */
	protected void notifyResourceRemoved(IResource r) {

		// collect all listeners to be notified
		Map<FacadeListener, Object> toCall = new HashMap<FacadeListener, Object>();
		synchronized (_listeners) {
			for (Map.Entry<FacadeListener<?>, Class<?>> entry : _listeners.entrySet()) {
				Object f = _facProvider.getFacade((Class)entry.getValue(), r);
				if(f!=null) {
					toCall.put((FacadeListener)entry.getKey(), f);
				}
			}
		}

		// call them
		for(Map.Entry<FacadeListener, Object> entry: toCall.entrySet()) {
			entry.getKey().facadeRemoved(entry.getValue());
		}
	}

	@Override
	public <T> Collection<T> getAll(final Class<T> facadeClass,
			final FacadeFilter<? super T> filter) {
		Collection<T> result = new ArrayList<T>();
		// The filter must not be null. The order follows the subclass's getAll.
		Collection<T> all = getAll(facadeClass);
		for (T f : all) {
			if (filter.accept(f)) {
				result.add(f);
			}
		}
		return result;
	}

	@Override
	public <T> T getAny(final Class<T> facadeClass) {
		return getAny(facadeClass, FacadeFilters.any());
	}

	@Override
	public <T> T getAny(final Class<T> facadeClass, final FacadeFilter<? super T> filter) {
		// Returns the first accepted facade in getAll order, or null if none is accepted.
		T result = null;
		Collection<T> all = getAll(facadeClass);
		for (T f : all) {
			if (filter.accept(f)) {
				result = f;
				break;
			}
		}
		return result;
	}

	/**
	 * Blocks until a facade of the given class which also passes the given
	 * filter is available or the duration has expired.
	 *
	 * TODO make use of notifyResourceXXX?
	 *
	 * @param facadeClass
	 *            the the facadeClass to get
	 * @param filter
	 *            a filter thats accept or refuses <code>T</code>
	 * @param duration
	 *            the maximum time to wait
	 * @param unit
	 *            the time unit of the <code>duration</code> argument
	 * @param <T> the facade type
	 * @return the facade or null if none could be found in given duration
	 * @throws InterruptedException if interrupted while waiting
	 */
	public <T> T getAny(final Class<T> facadeClass,
			final FacadeFilter<? super T> filter, long duration,
			final TimeUnit unit) throws InterruptedException {

		final CountDownLatch latch = new CountDownLatch(1);
		final AtomicReference<T> ref = new AtomicReference<T>(null);
		final FacadeListener<T> listener = new FacadeListener<T>() {

			@Override
			public void facadeAdded(T facade) {
				if (filter.accept(facade)) {
					// compareAndSet keeps the first match, so later matches never overwrite it.
					ref.compareAndSet(null, facade);
					latch.countDown();
				}
			}

			@Override
			public void facadeRemoved(T facade) {
			}
		};

		// The listener is registered before the pool is queried. A facade added between the query
		// and the wait still releases the latch.
		addFacadeListener(facadeClass, listener);
		try {
			/*
			 * Atomic in case notification came while already waiting
			 * for the listener
			 */
			ref.compareAndSet(null, getAny(facadeClass, filter));
			if (ref.get() == null) {
				// The await result is ignored. On timeout ref is still null, so null is returned.
				latch.await(duration, unit);
			}

			return ref.get();
		} finally {
			// The listener is always removed, also after a timeout or an interrupt.
			removeFacadeListener(listener);
		}
	}

	@Override
	public <T> void addFacadeListener(final Class<T> facadeClass,
			final FacadeListener<? super T> listener) {
		synchronized (_listeners) {
			// A listener is keyed by itself. Registering it again with another class replaces the
			// class, so one listener never has two classes.
			_listeners.put(listener, facadeClass);
		}
	}

	@Override
	public void removeFacadeListener(final FacadeListener<?> listener) {
		synchronized (_listeners) {
			_listeners.remove(listener);
		}
	}

}
