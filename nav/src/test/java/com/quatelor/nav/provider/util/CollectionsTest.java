/*
 * Checks small collection utilities: an LRU cache with a capacity, a two-way map that rejects
 * duplicate values unless forced, a map keyed by exact class, and a counter of increasing ids.
 */
package com.quatelor.nav.provider.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CollectionsTest {

	@Test
	public void lruCacheEvictsLeastRecentlyUsed() {
		final LRUCache<Integer, String> lru = new LRUCache<Integer, String>(2);
		lru.put(1, "a");
		lru.put(2, "b");
		// Reading key 1 makes key 2 the least recently used, so adding key 3 evicts key 2.
		lru.get(1);
		lru.put(3, "c");
		assertEquals(List.of(1, 3), List.copyOf(lru.keySet()));
	}

	@Test
	public void biMapKeepsBothDirections() {
		final BiHashMap<String, Integer> map = new BiHashMap<String, Integer>();
		map.put("a", 1);
		assertEquals("a", map.inverse().get(1));
		try {
			map.put("b", 1);
			fail();
		} catch (final IllegalArgumentException e) {
			// value 1 belongs to "a"
		}
		// forcePut moves value 1 from "a" to "b" and drops "a".
		map.forcePut("b", 1);
		assertEquals(Map.of("b", 1), Map.copyOf(map));
		// Changing b's value frees 1 in the inverse view.
		map.put("b", 2);
		assertNull(map.inverse().get(1));
		assertEquals("b", map.inverse().get(2));
	}

	@Test
	public void moduleMapMatchesExactTypes() {
		final ModuleMap modules = new ModuleMap();
		modules.put(CharSequence.class, "x");
		// An entry put without a key is found under its runtime class.
		modules.put(Integer.valueOf(4));
		assertNull(modules.tryGet(String.class));
		assertEquals("x", modules.get(CharSequence.class));
		assertEquals(Integer.valueOf(4), modules.get(Integer.class));
		try {
			modules.get(Number.class);
			fail();
		} catch (final IllegalStateException e) {
			// only the exact key is found
		}
		final long id = UniqueId.next();
		assertEquals(id + 1, UniqueId.next());
	}
}
