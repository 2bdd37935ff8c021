package com.quatelor.nav.geometry;

import com.quatelor.geometry.SpatialForm;

/**
 * A planar shape.
 */
public abstract class SpatialForm2D extends SpatialForm {

	/**
	 * @return true if the other shape matches this one within epsilon
	 */
	public abstract boolean approxEquals(SpatialForm2D other, double epsilon);
}
