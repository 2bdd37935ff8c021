package com.quatelor.math.geometry;

/**
 * A rigid 3-D transformation: a rotation followed by a translation.
 */
public interface ITransformation {

	Vector3D getTranslation();

	Matrix getRotation();

	/**
	 * @return this transformation applied after the other one
	 */
	ITransformation compose(ITransformation other);
}
