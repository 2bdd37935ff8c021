package com.quatelor.math.geometry;

/**
 * A 3-D rotation.
 */
public final class Rotation {

	private final Matrix _matrix;

	private Rotation(final Matrix matrix) {
		_matrix = matrix;
	}

	/**
	 * @return the rotation given by a rotation matrix
	 */
	public static Rotation of(final Matrix matrix) {
		return new Rotation(matrix);
	}

	/**
	 * @return the angle about z (the yaw), in radians
	 */
	public double getAlphaRad() {
		return Math.atan2(_matrix.get(1, 0), _matrix.get(0, 0));
	}
}
