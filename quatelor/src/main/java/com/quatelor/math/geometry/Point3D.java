/*
 * Holds an immutable point created through the static factory, which prints as (x, y, z). Equality
 * is inherited from Object, so two points with the same coordinates are still distinct.
 */
package com.quatelor.math.geometry;

import java.io.Serializable;

/**
 * An immutable 3-D point.
 */
public final class Point3D implements Serializable {

	private static final long serialVersionUID = 1L;

	private final double _x;
	private final double _y;
	private final double _z;

	private Point3D(final double x, final double y, final double z) {
		_x = x;
		_y = y;
		_z = z;
	}

	public static Point3D of(final double x, final double y, final double z) {
		return new Point3D(x, y, z);
	}

	public double getX() {
		return _x;
	}

	public double getY() {
		return _y;
	}

	public double getZ() {
		return _z;
	}

	@Override
	public String toString() {
		return "(" + _x + ", " + _y + ", " + _z + ")";
	}
}
