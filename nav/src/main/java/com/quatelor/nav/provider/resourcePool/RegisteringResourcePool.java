package com.quatelor.nav.provider.resourcePool;

import com.quatelor.nav.AsyncCount;
import com.quatelor.nav.provider.util.AsyncInteger;
import com.quatelor.resource.IResource;
import com.quatelor.resource.provider.AbstractResource;
import com.quatelor.resource.provider.IResourceRegistrationKey;
import com.quatelor.resource.provider.IResourceRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A pool that is simultaneously communicates with a {@link IResourceRegistry}.<br>
 * If one undiscloses a {@link IResource} from the RegisteringResourcePool, it won't be accesible through
 * the RegisteringResourcePool, but not still be accessible through the resource registry.
 */
public class RegisteringResourcePool extends AbstractResourcePool {

	private final AsyncInteger _count;
	private final Map<IResource, IResourceRegistrationKey> _pool;
	private final Collection<IResource> _readOnlyView;
	private final IResourceRegistry _resourceRegistry;

	/**
	 * Creates a new and empty RegisteringResourcePool with the provided {@link IResourceRegistry}.
	 *
	 * @param resourceRegistry the registry to be used
	 */
	public RegisteringResourcePool(IResourceRegistry resourceRegistry) {
		_count = new AsyncInteger(0);
		_pool = new HashMap<IResource, IResourceRegistrationKey>();
		// An unmodifiable view of the keys. getAll hands out a copy taken under the lock.
		_readOnlyView = Collections.unmodifiableCollection(_pool.keySet());
		_resourceRegistry = resourceRegistry;
	}

	/***
	 * Returns an Async counter containing the number of disclosed and registered resources.
	 */
	public AsyncCount getCount() {
		return _count;
	}

	@Override
	public int size() {
		return _count.value();
	}

	/***
	 * Registers and discloses the given resources.
	 * @param r the resource to be added
	 */
	public void add(AbstractResource r) {

		synchronized (_pool) {
			// A resource already held is neither registered nor notified again.
			if (_pool.containsKey(r)) {
				return;
			}
		}
		// resource registry queried outside of the lock!
		IResourceRegistrationKey key = _resourceRegistry.registerResource(r);
		synchronized (_pool) {
			_pool.put(r, key);
			_count.set(_pool.size());
		}

		// Listeners are called outside the lock.
		notifyResourceAdded(r);
	}


	/***
	 * Undiscloses the given resource and unregisters it.
	 * @param r the resource to be removed
	 */
	public void remove(IResource r) {

		IResourceRegistrationKey key;
		synchronized (_pool) {
			key = _pool.remove(r);
			_count.set(_pool.size());
		}
		if(key==null) {
			// don't unregister unregistered resources
			return;
		}
		// Unregistered only after leaving the pool, and before listeners are told.
		_resourceRegistry.unregisterResource(key);
		notifyResourceRemoved(r);
	}


	/**
	 * Unregisters and undiscloses all disclosed resources.
	 */
	public void clear() {
		// copy preventing ConcurrentModifications
		Collection<IResource> res = new ArrayList<IResource>(getAll());

		// Each remove unregisters the resource and notifies the listeners.
		for(IResource r: res) {
			remove(r);
		}
	}

	@Override
	public Collection<IResource> getAll() {
		synchronized (_pool) {
			return new ArrayList<IResource>(_readOnlyView);
		}
	}

	@Override
	public boolean isEmpty() {
		if(_count.value()==0) {
			return true;
		}
		return false;
	}
}
