package com.quatelor.nav.provider.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * a simple LRUCache implemented as subclass of LinkedHashMap. The cache must
 * have a fixed maximum number of entity specified in its construction.
 * 
 */

public class LRUCache<K, V> extends LinkedHashMap<K, V> {
	private static final long serialVersionUID = 150067537083536577L;
	private final int _maxEntries;

	public LRUCache(final int maxEntries) {
		// accessOrder true moves entries to the end on get. Capacity maxEntries + 1 at load factor
		// 1.0 holds the transient extra entry without rehashing.
		super(maxEntries + 1, 1.0f, true);
		_maxEntries = maxEntries;
	}

	@Override
	protected boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
		// Checked after each insert. With maxEntries 3, the fourth distinct put evicts the least
		// recently accessed entry.
		if (super.size() > _maxEntries) {
			return true;
		}
		return false;
	}
}
