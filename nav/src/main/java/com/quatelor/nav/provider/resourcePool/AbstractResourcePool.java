package com.quatelor.nav.provider.resourcePool;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.ResourceFilter;
import com.quatelor.resource.pool.ResourceListener;
import com.quatelor.resource.pool.ResourcePool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A rudimentary AbstractResourcePool that takes care of basic listener
 * registration and notifications and provides some convenience methods.
 */
public abstract class AbstractResourcePool implements ResourcePool {

	// set of listeners current in this pool
	private Set<ResourceListener> _listeners;

	/**
	 * Creates a new AbstractResourcePool.
	 */
	public AbstractResourcePool() {
		// Copy-on-write set: notification iterates a snapshot, so listeners may register or remove
		// listeners during a callback. Adding the same listener twice has no effect.
		_listeners = new CopyOnWriteArraySet<ResourceListener>();
	}

	/**
	 * Notifies this class listeners about an added element.
	 * @param r the added resource
	 */
	public void notifyResourceAdded(IResource r) {

		// Runs on the caller's thread. If a listener throws, the listeners after it are not
		// called.
		for (ResourceListener rl : _listeners) {
			rl.resourceAdded(r);
		}
	}


	/**
	 * Notifies this class listeners about a removed resource.
	 * @param r the removed resource
	 */
	public void notifyResourceRemoved(IResource r) {

		for (ResourceListener rl : _listeners) {
			rl.resourceRemoved(r);
		}
	}



	@Override
	public Collection<IResource> getAll(final ResourceFilter filter) {
		Collection<IResource> result = new ArrayList<IResource>();
		// getAll() comes from the subclass. The filter must not be null.
		for (IResource r : getAll()) {
			if (filter.accept(r)) {
				result.add(r);
			}
		}
		return result;
	}

	@Override
	public IResource getAny(final ResourceFilter filter) {
		for (IResource r : getAll()) {
			if (filter.accept(r)) {
				return r;
			}
		}
		return null;
	}

	@Override
	public IResource getAny(final ResourceFilter filter, long duration,
			final TimeUnit unit) throws InterruptedException {

		final CountDownLatch latch = new CountDownLatch(1);
		final AtomicReference<IResource> ref = new AtomicReference<IResource>(null);

		final ResourceListener listener = new ResourceListener() {

			@Override
			public void resourceAdded(IResource res) {
				if(filter.accept(res)) {
					// The first accepted resource wins. Later ones leave ref unchanged.
					ref.compareAndSet(null, res);
					latch.countDown();
				}
			}

			@Override
			public void resourceRemoved(IResource res) {}
		};

		// Registered before the snapshot query so that an addition made during the query is not
		// lost.
		addResourceListener(listener);
		try {
		/*
		 * Atomic in case notification came while already waiting
		 * for the listener
		 */
			ref.compareAndSet(null, getAny(filter));
			if(ref.get()==null) {
				// On timeout ref remains null, and null is returned.
				latch.await(duration,unit);
			}

			return ref.get();
		} finally {
			// Always deregistered, even when interrupted.
			removeResourceListener(listener);
		}
	}


	@Override
	public void addResourceListener(final ResourceListener listener) {
		_listeners.add(listener);
	}

	@Override
	public void removeResourceListener(final ResourceListener listener) {
		_listeners.remove(listener);
	}

}
