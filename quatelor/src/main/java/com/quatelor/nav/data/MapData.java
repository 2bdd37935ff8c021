package com.quatelor.nav.data;

import com.quatelor.nav.MapInfo;

import java.util.Collection;

/**
 * Provides data access methods for maps.
 *
 */
public interface MapData {

	/**
	 * Returns a list of all maps.
	 *
	 * @return list of all maps
	 */
	Collection<MapInfo> getAll();
	
	/**
	 * Returns the map referenced by mapId, or null if no such map exists.
	 *
	 * @param id of the map to return
	 * @return the map referenced by {@code id}, or <code>null</code> if no such map exists
	 */
	MapInfo get(int id);
	
	/**
	 * Returns the map referenced by name, or null if no such map exists.
	 * @param name of the map to return
	 * @return the map referenced by {@code name}, or <code>null</code> if no such map exists
	 */
	MapInfo get(String name);
}
