/*
 * Holds an immutable 3-D vector whose signed zeros are unified on construction. Because of that,
 * equality and hashing treat -0.0 and 0.0 alike while still matching each other.
 */
package com.quatelor.math.geometry;

import java.io.Serializable;

/**
 * An immutable 3-D vector.
 */
public final class Vector3D implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Vector3D ZERO = new Vector3D(0, 0, 0);

	private final double _x;
	private final double _y;
	private final double _z;

	public Vector3D(final double x, final double y, final double z) {
		// Adding 0.0 turns -0.0 into 0.0, so equal values compare equal in equals and hashCode.
		_x = x + 0.0;
		_y = y + 0.0;
		_z = z + 0.0;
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
	public boolean equals(final Object obj) {
		if (!(obj instanceof Vector3D)) {
			return false;
		}
		final Vector3D other = (Vector3D) obj;
		// Double.compare treats NaN as equal to NaN. Signed zeros were already unified in the
		// constructor, so -0.0 and 0.0 compare equal here.
		return Double.compare(_x, other._x) == 0 && Double.compare(_y, other._y) == 0
				&& Double.compare(_z, other._z) == 0;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode hashes the bits of each component, which agrees with the Double.compare
		// equality above.
		return java.util.Arrays.hashCode(new double[] { _x, _y, _z });
	}

	@Override
	public String toString() {
		return "[" + _x + "; " + _y + "; " + _z + "]";
	}
}
