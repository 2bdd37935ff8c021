package com.quatelor.nav.data;

import com.quatelor.nav.Location;

import java.util.Collection;

/**
 * Provides data access methods for locations.
 *
 */
public interface LocationData {
	
	/**
	 * Returns a list of all locations.
	 * 
	 * @return list of all locations
	 */
	Collection<Location> getAll();

	/**
	 * Returns a list of all locations, which belong to map with map id {@code mapId}.
	 * 
	 * @param mapId ID of the map the locations belong to
	 * @return list of all locations on given map
	 */
	Collection<Location> getAllOnMap(int mapId);

	/**
	 * Returns a list of all locations, which belong to map with map name {@code mapName}.
	 * 
	 * @param mapName name of the map the locations belong to
	 * @return list of all locations on given map
	 */
	Collection<Location> getAllOnMap(String mapName);

	/**
	 * Returns the location referenced by {@code id}, or <code>null</code> if no such location exists.
	 * 
	 * @param id ID of the location to return
	 * @return the location referenced by {@code id}, or <code>null</code> if no such location exists
	 */
	Location get(int id);
	
	/**
	 * Returns the location referenced by {@code id}, which belongs to map with map id {@code mapId},
	 * or <code>null</code> if no such location exists.
	 * 
	 * @param id ID of the location to return
	 * @param mapId ID of the map the location belongs to
	 * @return the location referenced by {@code id}, or <code>null</code> if no such location exists
	 */
	Location get(int id, String mapId);
	
	/**
	 * Returns the location referenced by {@code name}, which belongs to map with map id {@code mapId},
	 * or <code>null</code> if no such location exists.
	 * 
	 * @param name name of the location to return
	 * @param mapId ID of the map the location belongs to
	 * @return the location referenced by {@code name}, or <code>null</code> if no such location exists
	 */
	Location get(String name, String mapId);

}
