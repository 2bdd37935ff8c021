package com.quatelor.nav.provider.resourcePool;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.ResourceListener;
import com.quatelor.resource.pool.ResourcePool;

import java.lang.ref.WeakReference;

/**
 * Can be added to resource pool to listen and proxy all resource changes to given proxy target.
 * <br><br>
 * The proxy keeps a weak reference to the proxy target.
 * <br>
 * As soon as the target is no longer referenced, the proxy removes it self from the resource pool.
 */
public final class WeakResourceListener {

    /**
     * Kept strongly so that cleanUp can unregister the proxy; it is used only for listener
     * removal.
     */
    private final ResourcePool _pool;
    /**
     * Only a weak link to the target, so registering here does not keep the target reachable.
     */
    private final WeakReference<ResourceListener> _ref;
    /**
     * The pool holds this proxy strongly, and the proxy holds its outer instance. Once the target
     * is collected, the next event unregisters it and forwards nothing.
     */
    private final ResourceListener _listener = new ResourceListener() {

        @Override
        public void resourceRemoved(IResource resource) {
            ResourceListener l = _ref.get();
            if (l == null) {
                cleanUp();
            } else {
                l.resourceRemoved(resource);
            }
        }

        @Override
        public void resourceAdded(IResource resource) {
            ResourceListener l = _ref.get();
            if (l == null) {
                cleanUp();
            } else {
                l.resourceAdded(resource);
            }
        }
    };

    private void cleanUp() {
        _pool.removeResourceListener(_listener);
    }

    /**
     * Registers in the constructor, so the pool's reference is the only thing keeping this
     * instance alive.
     */
    private WeakResourceListener(ResourcePool pool, ResourceListener listener) {
        _pool = pool;
        _ref = new WeakReference<ResourceListener>(listener);
        _pool.addResourceListener(_listener);
    }

    /**
     * Creates a weak resource pool proxy adds it to the pool.
     * @param pool provider base pool
     * @param listener actual listener
     */
    public static void add(ResourcePool pool, ResourceListener listener) {
        // The instance is not returned. The pool alone keeps it, and it cannot be removed early.
        new WeakResourceListener(pool, listener);
    }
}
