package com.quatelor.nav.robot;

import com.quatelor.nav.AsyncCount;
import com.quatelor.resource.pool.FacadePool;
import com.quatelor.resource.pool.ResourcePool;

import java.util.Collection;

/**
 * Monitor for a number of mobile robots.
 */
public interface MobileRobotManager extends FacadePool
{
	
	/**
	 * Gives the resource pool used to manage the mobile robots
	 * 
	 * @return the resource pool
	 */
	ResourcePool getResourcePool();

	/**
	 * Running count of the current asynchronous requests handled by this robot manager.
	 * 
	 * @return count
	 */
	AsyncCount getCount();

	/**
	 * Does a resource with the given name exists.
	 * 
	 * @param name
	 *            the name of the resource.
	 *            
	 * @return true, if a resource with the given name exists.
	 */
	boolean hasRobot(String name);
	
	/**
	 * Returns the resource with the given name.
	 * 
	 * @param name
	 *            the name of the resource.
	 *            
	 * @return the resource with the given name.
	 */
	MobileRobot getRobot(String name);
	
	/**
	 * Returns a facade for the resource with the given name.
	 * 
	 * @param <T>
	 *            type of the facade.
	 * @param type
	 *            class of the facade.
	 * @param name
	 *            the name of the resource.
	 *            
	 * @return a facade for the given resource.
	 */
	<T> T getRobot(Class<T> type, String name);
	
	/**
	 * Does a resource with the given id exists.
	 * 
	 * @param id
	 *            the id of the resource.
	 *            
	 * @return true, if a resource with the given id exists.
	 */
	boolean hasRobot(int id);
	
	/**
	 * Returns the resource with the given id.
	 * 
	 * @param id
	 *            the id of the resource.
	 *            
	 * @return the resource with the given id.
	 */
	MobileRobot getRobot(int id);
	
	/**
	 * Returns a facade for the given resource.
	 * 
	 * @param <T>
	 *            type of the facade.
	 * @param type
	 *            class of the facade.
	 * @param id
	 *            the id of the resource.
	 *            
	 * @return a facade for the given resource.
	 */
	<T> T getRobot(Class<T> type, int id);
	
	/**
	 * Returns a collection of all facades of the pool.
	 *            
	 * @return all facades of the pool.
	 */
	Collection<MobileRobot> getRobots();
	
	/**
	 * Returns a collection of all facades of the pool of the given type.
	 * 
	 * @param <T>
	 *            type of the facade.
	 * @param type
	 *            class of the facade.
	 *            
	 * @return all facades of the given type.
	 */
	<T> Collection<T> getRobots(Class<T> type);

	/**
	 * Adds the given mobile robot facade listener.
	 * 
	 * @param listener
	 *            listener to add
	 */
	void addListener(final MobileRobotListener listener);

	/**
	 * Return all known mobile robot types.
	 * 
	 * @return collection with the known mobile robot types
	 */
	Collection<MobileRobotType> getTypes();

	/**
	 * Tests, if a mobile robot type with given ID is known.
	 * 
	 * @param typeId
	 *            the id of the mobile robot type
	 * @return true, if the mobile robot type is known
	 */
	boolean hasType(int typeId);

	/**
	 * Returns the mobile robot type with given id.
	 * 
	 * @param typeId
	 *            the id of the mobile robot type
	 * @return the found mobile robot type
	 */
	MobileRobotType getType(int typeId);

	/**
	 * Tests, if a mobile robot type with the given name is known.
	 * 
	 * @param name
	 *            the name of the mobile robot type
	 * @return true, if the mobile robot type is known
	 */
	boolean hasType(String name);
	
	/**
	 * Returns the mobile robot type with given name.
	 * 
	 * @param name
	 *            the name of the mobile robot type
	 *            
	 * @return the found mobile robot type
	 */
	MobileRobotType getType(String name);
}
