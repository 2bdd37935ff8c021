/*
 * Holds an immutable rigid transformation as a translation vector and a rotation matrix. A
 * transformation can be built from Z-Y-X angles or combined with another through compose. Equality
 * and hashing rely on the exact component values, which match across signed zeros because Matrix
 * and Vector3D turn -0.0 into 0.0.
 */
package com.quatelor.math.geometry;

import java.io.Serializable;

/**
 * An immutable rigid 3-D transformation.
 */
public class Transformation implements ITransformation, Serializable {

	private static final long serialVersionUID = 1L;

	private final Vector3D _translation;
	private final Matrix _rotation;

	public Transformation(final Vector3D translation, final Matrix rotation) {
		_translation = translation;
		_rotation = rotation;
	}

	/**
	 * Creates a transformation from a translation and the angles, in radians, of a rotation about z
	 * (alpha, the yaw), then y (beta), then x (gamma).
	 */
	public static Transformation ofRad(final double x, final double y, final double z, final double alpha,
			final double beta, final double gamma) {
		// The cosines and sines are computed once and reused in all nine entries.
		final double ca = Math.cos(alpha), sa = Math.sin(alpha);
		final double cb = Math.cos(beta), sb = Math.sin(beta);
		final double cg = Math.cos(gamma), sg = Math.sin(gamma);
		// The entries are the product Rz(alpha)·Ry(beta)·Rx(gamma). For example, alpha = π/2 with
		// beta = gamma = 0 maps the x axis onto the y axis.
		return new Transformation(new Vector3D(x, y, z), Matrix.ofRowFirst(
				ca * cb, ca * sb * sg - sa * cg, ca * sb * cg + sa * sg,
				sa * cb, sa * sb * sg + ca * cg, sa * sb * cg - ca * sg,
				-sb, cb * sg, cb * cg));
	}

	@Override
	public Vector3D getTranslation() {
		return _translation;
	}

	@Override
	public Matrix getRotation() {
		return _rotation;
	}

	@Override
	public Transformation compose(final ITransformation other) {
		// The result applies other first: its translation is rotated by this rotation and then
		// shifted by this translation. For example, if this moves by (1, 0, 0) and turns 90° about
		// z, and other moves by (1, 0, 0), the result moves by (1, 1, 0).
		final Vector3D t = other.getTranslation();
		final double[] moved = new double[3];
		for (int r = 0; r < 3; r++) {
			moved[r] = _rotation.get(r, 0) * t.getX() + _rotation.get(r, 1) * t.getY()
					+ _rotation.get(r, 2) * t.getZ();
		}
		// The combined rotation is this rotation times the other one, in that order, because
		// matrix products do not commute.
		return new Transformation(new Vector3D(moved[0] + _translation.getX(), moved[1] + _translation.getY(),
				moved[2] + _translation.getZ()), _rotation.multiply(other.getRotation()));
	}

	@Override
	public boolean equals(final Object obj) {
		if (!(obj instanceof Transformation)) {
			return false;
		}
		final Transformation other = (Transformation) obj;
		// Values are compared exactly, with no tolerance.
		return _translation.equals(other._translation) && _rotation.equals(other._rotation);
	}

	@Override
	public int hashCode() {
		// The hash combines the translation and rotation hashes, so it stays consistent with
		// equals.
		return 31 * _translation.hashCode() + _rotation.hashCode();
	}

	@Override
	public String toString() {
		return "Transformation(" + _translation + ", " + _rotation + ")";
	}
}
