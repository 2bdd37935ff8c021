/*
 * Circle whose center is the reference frame from SpatialForm2D and whose radius goes through the
 * checking setter, the constructor included.
 */
package com.quatelor.nav.geometry;

import com.quatelor.geometry.Frame;

/**
 * Represents a circle with a given radius around its reference frame.
 *
 */
public class Circle extends SpatialForm2D {

	private double _radius;

	public Circle(double radius) {
		setRadius(radius);
	}

	public double getRadius() {
		return _radius;
	}

	/**
	 * Zero or negative values such as 0 or -1.5 throw before the field is written, so the previous
	 * radius stays in place.
	 */
	public void setRadius(double radius) {
		if (radius <= 0) {
			throw new IllegalArgumentException("invalid radius " + radius);
		}
		this._radius = radius;
	}

	public Frame getCenter() {
		return getReferenceFrame();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		long temp;
		temp = Double.doubleToLongBits(_radius);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * Adds an exact bitwise radius comparison to the superclass check; hashCode mixes the same
	 * radius bits so equal circles hash alike.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Circle other = (Circle) obj;
		if (Double.doubleToLongBits(_radius) != Double.doubleToLongBits(other._radius))
			return false;
		return true;
	}

	/**
	 * Compares radii only, not centers: radii 1.0 and 1.05 with epsilon 0.1 match, since the
	 * difference must be strictly below epsilon.
	 */
	@Override
	public boolean approxEquals(SpatialForm2D other, double epsilon) {
		if (other == this)
			return true;
		if (other == null || !(other instanceof Circle))
		{
			return false;
		}
		if (Math.abs(((Circle)other)._radius - _radius) < epsilon)
		{
			return true;
		}
		return false;
	}
}
