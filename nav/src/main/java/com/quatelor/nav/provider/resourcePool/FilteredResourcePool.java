package com.quatelor.nav.provider.resourcePool;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.ResourceFilter;
import com.quatelor.resource.pool.ResourceListener;
import com.quatelor.resource.pool.ResourcePool;

import java.util.Collection;

/**
 * A FilteredResourcePool is created from another ResourcePool and an accompanying ResourceFilter,
 * and only exposes resources that are accepted according to this filter.
 */
public class FilteredResourcePool extends AbstractResourcePool {

	private final ResourcePool _wrappedPool;
	private final ResourceFilter _filter;

	// listener we add to the wrapped _pool to listen to changes in the data
	private final ResourceListener _listener = new ResourceListener() {

		@Override
		public void resourceRemoved(IResource resource) {
			// Only resources the filter accepts are forwarded to this pool's listeners.
			if(_filter.accept(resource)) {
				notifyResourceRemoved(resource);
			}
		}

		@Override
		public void resourceAdded(IResource resource) {
			if(_filter.accept(resource)) {
				notifyResourceAdded(resource);
			}
		}
	};

	/**
	 * Creates a FilteredResourcePool that operates on the given pool r with the given filter.
	 * @param pool the pool to wrap
	 * @param filter the filter
	 */
	public FilteredResourcePool(final ResourcePool pool, final ResourceFilter filter) {
		_wrappedPool = pool;
		_filter = filter;
		// Forwarding starts in the constructor, so changes made to the wrapped pool after this
		// point reach this pool's listeners.
		WeakResourceListener.add(pool, _listener);
	}

	@Override
	public int size() {
		return getAll().size();
	}

	@Override
	public Collection<IResource> getAll() {
		return _wrappedPool.getAll(_filter);
	}

	@Override
	public boolean isEmpty() {
		return getAll().isEmpty();
	}
}
