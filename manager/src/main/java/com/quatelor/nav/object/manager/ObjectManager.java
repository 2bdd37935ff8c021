package com.quatelor.nav.object.manager;

import java.util.Collection;

/**
 * Used for adding detected object and get them according to conditions such as the object type name, 
 * the id of the map to which it belongs to, etc. 
 */
public interface ObjectManager {
	
	/**
	 * Add a new detected object into the object manager, and return a boolean indicating success or failure.
	 * 
	 * @param obj object to add
	 * @return true in case of success, false otherwise.
	 */
	boolean add(LocalizedObject obj);
	
	/**
	 * Add all detection objects to the manager, and return a boolean indicating success or failure.
	 * In case some of the objects are added successfully while other didn't, true will be returned.
	 * 
	 * @param obj
	 * @return true if at least one object was added successfully, false otherwise.
	 */
	boolean addAll(Collection<LocalizedObject> obj);
	
	/**
	 * Add all detection objects to the manager, and return a boolean indicating success or failure.
	 * In case some of the objects are added successfully while other didn't, true will be returned.
	 * 
	 * @param obj
	 * @return true if at least one object was added successfully, false otherwise.
	 */
	boolean addAll(LocalizedObject... obj);
	
	/**
	 * Remove a detection object from the manager, and return a boolean indicating success or failure.
	 * 
	 * @param obj
	 * @return true in case of success, false otherwise.
	 */
	boolean remove(LocalizedObject obj);
	
	/**
	 * Remove detection objects from the manager, and return a boolean indicating success or failure.
	 * In case some of the objects are removed successfully while other didn't, true will be returned.
	 * 
	 * @param objs
	 * @return true if at least one object was removed successfully, false otherwise.
	 */
	boolean removeAll(LocalizedObject... objs);
	
	/**
	 * Remove detection objects from the manager, and return a boolean indicating success or failure.
	 * In case some of the objects are removed successfully while other didn't, true will be returned.
	 * 
	 * @param objs 
	 * @return true if at least one object was removed successfully, false otherwise.
	 */
	boolean removeAll(Collection<LocalizedObject> objs);
	
	/**
	 * Remove all the objects that are in the manager.
	 * In case operation succeeds, true will be returned, otherwise return false.
	 * 
	 * @return true in case operation succeeds, false otherwise. 
	 */
	boolean removeAll();
	
	/**
	 * @return - Returns a collection of all the objects of every type, in all of the manager.
	 */
	Collection<LocalizedObject> getAll();
	
	/**
	 * Return all the objects that belongs to the map id specified by 'mapId'.
	 * 
	 * @param mapId
	 * @return - a collection of all the objects, that belong to the map specified by its id.
	 */
	Collection<LocalizedObject> getAll(int mapId);
	
	/**
	 * Return collection of objects, of name 'type' that belong to the map specified by its id.
	 * 
	 * @param mapId
	 * @param type
	 * @return Collection<LocalizedObject> - the collection of the matching objects.
	 */
	Collection<LocalizedObject> getAll(int mapId, String type);
	
	
}
