/*
 * Serves facades from an LRU cache keyed by resource and facade class, and asks the registry to
 * create a facade only on a cache miss.
 */
package com.quatelor.nav.provider.resourcePool;

import com.quatelor.nav.provider.util.LRUCache;
import com.quatelor.resource.IResource;
import com.quatelor.resource.provider.IResourceFacadeRegistry;

/**
 * A LRU caching FacadeProvider.
 */
public class FacadeCache implements FacadeProvider {

	private final IResourceFacadeRegistry _registry;

	private static class Key {

		private final IResource _r;
		private final Class<?> _c;
		private final int _hash;

		public Key(IResource r, Class<?> c) {
			_r = r;
			_c = c;
			// The hash is computed once, using the hash of the class's name. A null resource or
			// class throws NullPointerException here.
			_hash = _r.hashCode() * 31 + _c.getName().hashCode();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof Key)) {
				return false;
			}
			Key key = (Key) o;
			// Resources match by reference, not by equals, so two equal but distinct resources get
			// separate cache entries.
			if ((_r == key._r) && (_c.equals(key._c))) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			return _hash;
		}
	}

	// TODO set reasonable capacity!
	private final LRUCache<Key, Object> _cache = new LRUCache<Key, Object>(1024);

	/**
	 * @param registry the registry to be used.
	 */
	public FacadeCache(final IResourceFacadeRegistry registry) {
		_registry = registry;
	}

	@Override
	public <T> T getFacade(final Class<T> facadeClass, final IResource resource) {
		Key key = new Key(resource, facadeClass);
		Object result = _cache.get(key);
		// A null facade from the registry is cached as null and so counts as a miss again next
		// time. If creation throws, null is returned and nothing is cached.
		if (result == null) {
			try {
				result = _registry.createFacade(facadeClass, resource);
				_cache.put(key, result);
			} catch (Exception e) {
				return null;
			}
		}
		return (T) result;
	}
}
