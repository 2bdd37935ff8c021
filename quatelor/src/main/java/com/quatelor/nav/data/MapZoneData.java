package com.quatelor.nav.data;

import com.quatelor.nav.MapZone;

import java.util.Collection;

/**
 * Provides data access methods for map zones.
 *
 */
public interface MapZoneData {
	
	/**
	 * Returns a list of all map zones.
	 * 
	 * @return list of all map zones
	 */
	Collection<MapZone> getAll();

	/**
	 * Returns a list of all map zones, which belong to map with map id {@code mapId}.
	 * 
	 * @param mapId ID of the map the map zones belong to
	 * @return list of all map zones on given map
	 */
	Collection<MapZone> getAllOnMap(int mapId);

	/**
	 * Returns a list of all map zones, which belong to map with map name {@code mapName}.
	 * 
	 * @param mapName name of the map the map zones belong to
	 * @return list of all map zones on given map
	 */
	Collection<MapZone> getAllOnMap(String mapName);

	/**
	 * Returns the map zone referenced by {@code id}, or <code>null</code> if no such map zone exists.
	 * 
	 * @param id ID of the map zone to return
	 * @return the map zone referenced by {@code id}, or <code>null</code> if no such map zone exists
	 */
	MapZone get(int id);
	
	/**
	 * Returns the map zone referenced by {@code id}, which belongs to map with map id {@code mapId},
	 * or <code>null</code> if no such map zone exists.
	 * 
	 * @param id ID of the map zone to return
	 * @param mapId ID of the map the map zone belongs to
	 * @return the map zone referenced by {@code id}, or <code>null</code> if no such map zone exists
	 */
	MapZone get(int id, String mapId);
	
	/**
	 * Returns the map zone referenced by {@code name}, which belongs to map with map id {@code mapId},
	 * or <code>null</code> if no such map zone exists.
	 * 
	 * @param name name of the map zone to return
	 * @param mapId ID of the map the map zone belongs to
	 * @return the map zone referenced by {@code name}, or <code>null</code> if no such map zone exists
	 */
	MapZone get(String name, String mapId);

}
