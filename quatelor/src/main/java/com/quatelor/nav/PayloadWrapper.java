/*
 * Pairs a spatial object with a transformation so the two can travel together as one parameter
 * value; both are fixed when the wrapper is built.
 */
package com.quatelor.nav;

import com.quatelor.geometry.SpatialObject;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.parameters.IParameter;

public class PayloadWrapper implements IParameter {
	private final SpatialObject _spatialObject;
	private final ITransformation _transformation;

	public PayloadWrapper(SpatialObject spatialObject, ITransformation transformation) {
		_spatialObject = spatialObject;
		_transformation = transformation;
	}

	public SpatialObject getSpatialObject() {
		return _spatialObject;
	}

	public ITransformation getTransformation() {
		return _transformation;
	}

	@Override
	public IParameter copy() {
		// The new wrapper holds the same two references as this one.
		return new PayloadWrapper(_spatialObject, _transformation);
	}
}
