/*
 * Presents an existing ResourcePool as a facade pool. Size, emptiness, lookups and listener
 * registration go straight to the wrapped pool, while typed lookups turn each wrapped resource
 * into a facade through the facade provider given to the superclass. Add and remove events of the
 * wrapped pool reach this object's notify methods through a weakly held listener, so that
 * registration does not keep this object alive.
 */
package com.quatelor.nav.provider.resourcePool;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.ResourceFacadePool;
import com.quatelor.resource.pool.ResourceFilter;
import com.quatelor.resource.pool.ResourceListener;
import com.quatelor.resource.pool.ResourcePool;
import com.quatelor.resource.pool.TypedFacadePool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class WrappingFacadePool extends AbstractFacadePool implements ResourceFacadePool {

    private final ResourcePool _wrappedPool;
    /**
     * Kept as a field because the wrapped pool's proxy holds it only weakly; this strong reference
     * keeps it alive exactly as long as this pool is reachable.
     */
    private final ResourceListener _listener = new ResourceListener() {

        @Override
        public void resourceRemoved(IResource resource) {
            notifyResourceRemoved(resource);
        }

        @Override
        public void resourceAdded(IResource resource) {
            notifyResourceAdded(resource);

        }
    };

    public WrappingFacadePool(ResourcePool wrappedPool, FacadeProvider facadeProvider) {
        super(facadeProvider);
        _wrappedPool = wrappedPool;
        // Runs after _wrappedPool is set; once this object is collected, the next event from the
        // wrapped pool unregisters the proxy.
        WeakResourceListener.add(_wrappedPool, _listener);
    }

    @Override
    public int size() {
        return _wrappedPool.size();
    }

    @Override
    public <T> Collection<T> getAll(Class<T> facadeClass) {
        // Builds a fresh list on each call and skips resources that have no facade: three
        // resources, one without a facade, give two entries.
        Collection<T> result = new ArrayList<T>();
        for (IResource r : _wrappedPool.getAll()) {
            T f = _facProvider.getFacade(facadeClass, r);
            if (f != null) {
                result.add(f);
            }
        }
        return result;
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
    public IResource getAny(ResourceFilter filter, long duration, TimeUnit unit) throws InterruptedException {
        return _wrappedPool.getAny(filter, duration, unit);
    }

    @Override
    public void addResourceListener(ResourceListener listener) {
        _wrappedPool.addResourceListener(listener);
    }

    @Override
    public void removeResourceListener(ResourceListener listener) {
        _wrappedPool.removeResourceListener(listener);
    }

    @Override
    public <T> TypedFacadePool<T> facade(Class<T> facadeClass) {
        return new BasicTypedFacadePool<T>(facadeClass, this);
    }

    @Override
    public boolean isEmpty() {
        return _wrappedPool.isEmpty();
    }
}
