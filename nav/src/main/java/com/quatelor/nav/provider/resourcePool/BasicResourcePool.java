package com.quatelor.nav.provider.resourcePool;

import com.quatelor.nav.AsyncCount;
import com.quatelor.nav.provider.util.AsyncInteger;
import com.quatelor.resource.IResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/***
 * A simple ResourcePool that holds resources inside a {@link Set}
 */
public class BasicResourcePool extends AbstractResourcePool {

	private final AsyncInteger _count;
	private final Set<IResource> _pool;

	/**
	 * Creates an empty BasicResourcePool.
	 */
	public BasicResourcePool() {
		_count = new AsyncInteger(0);
		_pool = new HashSet<IResource>();
	}

	public void add(IResource r) {
		boolean notify = false;
		synchronized (_pool) {
			// add returns false for a duplicate, and then no count update or notification happens.
			notify = _pool.add(r);
			// The count is set under the lock and before listeners run, so they see the new size.
			_count.set(_pool.size());
		}
		if(notify) {
			notifyResourceAdded(r);
		}
	}

	public void remove(IResource r) {

		boolean notify = false;
		synchronized (_pool) {
			notify = _pool.remove(r);
			_count.set(_pool.size());
		}
		if(notify) {
			notifyResourceRemoved(r);
		}
	}

	public AsyncCount getCount() {
		return _count;
	}

	@Override
	public int size() {
		return _count.value();
	}

	@Override
	public Collection<IResource> getAll() {
		// unfortunately this has to be a copy
		synchronized (_pool) {
			// The copy is taken under the lock, so callers can iterate it without holding _pool.
			return new ArrayList<IResource>(_pool);
		}
	}

	@Override
	public boolean isEmpty() {
		// Reads the async counter, not the set.
		if(_count.value() == 0) {
			return true;
		}
		return false;
	}

}
