package com.quatelor.nav.geometry;

import com.quatelor.geometry.SpatialObject;
import com.quatelor.parameters.IParameter;

/**
 * Detection model identified by a template name, optionally backed by a spatial object.
 */
public final class DetectionModel implements IParameter {

	/** Value: no known id. */
	public static final int NO_ID = -1;

	private final int _id;
	private final String _name;
	private final SpatialObject _object;

	/**
	 * Creates detection model with known id and name.
	 *
	 * @param id Unique id.
	 * @param name Unique name.
	 */
	@Deprecated
	public DetectionModel(int id, String name) {
		// Only this constructor stores a real id; the factory methods always store NO_ID.
		_id = id;
		_name = name;
		_object = null;
	}

	private DetectionModel(String name) {
		this(name, null);
	}

	/**
	 * The name comes from the object, so a null object throws NullPointerException here.
	 */
	private DetectionModel(SpatialObject object) {
		this(object.getName(), object);
	}

	private DetectionModel(String name, SpatialObject object) {
		_id = NO_ID;
		_name = name;
		_object = object;
	}
	
	public static DetectionModel of(String templateName) {
		return new DetectionModel(templateName);
	}
	
	public static DetectionModel of(SpatialObject object) {
		return new DetectionModel(object);
	}
	
	/**
	 * Template id from which this {@link DetectionModel} was created.
	 */
	public int getId() {
		return _id;
	}

	/**
	 * Template name from which this {@link DetectionModel} was created.
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Returns whether a object was provided.
	 * @return True if an object is available
	 */
	public boolean containsObject() {
		if (_object != null) {
			return true;
		} 
		return false;
	}

	/**
	 * The object used for this detection model.
	 * @return The object or <code>null</code> if no object was instantiated.
	 */
	public SpatialObject getObject() {
		return _object;
	}
	
	/**
	 * Returns this instance rather than a new one; all fields are final, so a "copy" shares the
	 * same spatial object.
	 */
	@Override
	public IParameter copy() {
		return this;
	}

	@Override
	public String toString() {
		return getName();
	}
}
