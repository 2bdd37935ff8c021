package com.quatelor.nav.robot;

import com.quatelor.geometry.SpatialObject;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;

/**
 * Interface providing access to the current load of a mobile robot.
 */
public interface MobileRobotLoad
{
	/**
	 * Read the current load.
	 * 
	 * @return {@code null}, is there is no load or a copy of the load.
	 */
	SpatialObject getLoad();

	/**
	 * Returns the current transformation of the load.
	 * 
	 * @return null if the transformation is not set, a defensive copy of the transformation.
	 */
	Transformation getLoadTransformation();

	/**
	 * Tells if the load currently defined matches the one set on the vehicle.
	 * 
	 * @return {@code true} if the load is consistent for this vehicle.
	 */
	boolean isLoadConsistent();

	/**
	 * Define a new load to be used in predictions. Any {@link SpatialObject} can be used as load here.
	 * 
	 * @param load
	 *            the new load, {@code null} for unloaded.
	 */
	void setLoad(SpatialObject load);

	/**
	 * Define a new load to be used in predictions together with its transformation. Any {@link SpatialObject} can be used as
	 * load here.
	 * 
	 * @param load
	 *            the new load, {@code null} for unloaded.
	 * @param loadTransformation
	 *            the new load transformation
	 */
	void setLoad(SpatialObject load, ITransformation loadTransformation);

	/**
	 * Remove the currently set load, if any.
	 */
	void removeLoad();

	/**
	 * Add a load change listener.
	 * 
	 * @param listener
	 *            listener for load changes
	 */
	void addLoadListener(MobileRobotLoadListener listener);

	/**
	 * Removes a load change listener.
	 * 
	 * @param listener
	 *            listener for load changes
	 */
	void removeLoadListener(MobileRobotLoadListener listener);
}
