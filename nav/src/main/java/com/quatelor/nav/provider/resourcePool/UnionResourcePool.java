package com.quatelor.nav.provider.resourcePool;

import com.quatelor.nav.AsyncCount;
import com.quatelor.nav.provider.util.AsyncInteger;
import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.ResourceFilter;
import com.quatelor.resource.pool.ResourceListener;
import com.quatelor.resource.pool.ResourcePool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A resourcePool that wraps multiple {@link ResourcePool}s and allows querying for resources in
 * them. <br>
 * This class leverages the strength of sub pools. When the pool signals changes inside the union,
 * it may not have to query the pool for all resources.
 */
public class UnionResourcePool extends AbstractResourcePool {

	// current length of the union
	private final AsyncInteger _count;
	// the set of wrapped pools
	private final Set<ResourcePool> _pools;

	// listener we add to the wrapped pools to get changes in the data
	private final ResourceListener _listener = new ResourceListener() {

		// TODO compute sizes instead of getting asking for all resources
		@Override
		public void resourceAdded(IResource resource) {
			// Every change recounts all sub pools before forwarding the event.
			updateCount();
			notifyResourceAdded(resource);
		}

		@Override
		public void resourceRemoved(IResource resource) {
			updateCount();
			notifyResourceRemoved(resource);
		}

	};

	// query all sub pools for their size and write the sum to _count
	private void updateCount() {
		synchronized (_pools) {
			int count = 0;
			// The count is the sum of sub pool sizes. A resource held by two pools counts twice.
			for (ResourcePool p : _pools) {
				count += p.size();
			}
			_count.set(count);
		}
	}

	/**
	 * Creates an empty UnionResourcePool.
	 */
	public UnionResourcePool() {
		_count = new AsyncInteger(0);
		_pools = new HashSet<ResourcePool>();
	}

	public AsyncCount getCount() {
		return _count;
	}

	@Override
	public int size() {
		return _count.value();
	}

	@Override
	public boolean isEmpty() {
		if (_count.value() == 0) {
			return true;
		}
		return false;
	}

	/***
	 * Query whether this pool already inherits from the given pool.
	 *
	 * @param pool
	 *            the pool to be checked
	 * @return true if pool is contained
	 */
	public boolean contains(ResourcePool pool) {
		synchronized (_pools) {
			return _pools.contains(pool);
		}
	}

	/***
	 * Join ResourcePool pool to this UnionResourcePool.<br>
	 *
	 * @param pool the pool to be joined
	 */
	public void join(ResourcePool pool) {

		synchronized (_pools) {
			// Only the first join adds the listener. A repeated join of the same pool changes
			// nothing.
			if (_pools.add(pool)) {
				// TODO do better
				_count.set(size() + pool.size());
				pool.addResourceListener(_listener);
			}
		}
	}

	/***
	 * Remove ResourcePool ResourcePool from this UnionResourcePool.<br>
	 *
	 * @param pool the pool to be removed
	 */
	public void leave(ResourcePool pool) {

		synchronized (_pools) {
			if (_pools.remove(pool)) {
				// TODO do better
				_count.set(size() - pool.size());
				pool.removeResourceListener(_listener);
			}
		}
	}

	/**
	 * @return a view of all currently inherited subpools
	 */
	public Collection<ResourcePool> getPools() {
		synchronized (_pools) {
			// Returns a copy, so callers may iterate it while pools join or leave.
			return new ArrayList<ResourcePool>(_pools);
		}
	}

	/***
	 * Retrieves all IResources currently in this UnionResourcePool. All
	 * subclasses should override this with their own more efficient version.
	 * @return a view of all currently inherited Resources
	 */
	@Override
	public Collection<IResource> getAll() {

		Collection<IResource> result = new ArrayList<IResource>();
		synchronized (_pools) {
			for (ResourcePool rp : _pools) {
				// A plain concatenation: resources found in several pools appear several times.
				result.addAll(rp.getAll());
			}
			return result;
		}
	}

	@Override
	public Collection<IResource> getAll(final ResourceFilter filter) {

		Collection<IResource> result = new ArrayList<IResource>();
		synchronized (_pools) {
			for (ResourcePool rp : _pools) {
				// Each sub pool applies the filter with its own getAll(filter).
				result.addAll(rp.getAll(filter));
			}
			return result;
		}
	}

	@Override
	public IResource getAny(final ResourceFilter filter) {

		synchronized (_pools) {
			// Returns the first match in HashSet iteration order, which is unspecified.
			for (ResourcePool rp : _pools) {
				IResource r = rp.getAny(filter);
				if (r != null) {
					return r;
				}
			}
			return null;
		}
	}
}
