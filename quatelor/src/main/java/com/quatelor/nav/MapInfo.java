package com.quatelor.nav;

/**
 * Contains basic information for one map.
 */
public interface MapInfo {
	
	/**
	 * Gets the id of the map.
	 * @return the id
	 */
	int getId();
	
	/**
	 * Gets the name of the map.
	 * @return the name
	 */
	String getName();

}
