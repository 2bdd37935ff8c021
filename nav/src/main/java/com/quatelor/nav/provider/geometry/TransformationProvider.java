package com.quatelor.nav.provider.geometry;

import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.nav.Pose;

/**
 * Pairs a type tag with a transformation. Equality and hash code both use the two fields, and
 * either field may be null.
 */
public class TransformationProvider<T> {
	private T _type;
	private ITransformation _transformation;

	/**
	 * creates an TransformationProvider
	 *
	 * @param type
	 *            the type of this transformation
	 * @param transformation
	 *            the actual transformation
	 */
	public TransformationProvider(final T type,
			final ITransformation transformation) {
		_type = type;
		_transformation = transformation;
	}

	/**
	 * creates an TransformationProvider
	 *
	 * @param type
	 *            the type of this transformation
	 * @param pose
	 *            the actual transformation
	 */
	public TransformationProvider(final T type, final Pose pose) {
		_type = type;
		// A planar pose: x and y become the translation with z set to 0. Theta goes in as the
		// fourth argument, in radians, and the last two angles are 0.
		_transformation = Transformation.ofRad(pose.getX(), pose.getY(), 0.0,
				pose.getTheta(), 0.0, 0.0);
	}

	/**
	 * @return the type of this transformation
	 */
	public T getType() {
		return _type;
	}

	/**
	 * @return the transformation
	 */
	public ITransformation getTransformation() {
		return _transformation;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ( _transformation == null ? 0 : _transformation.hashCode());
		result = prime * result + ( _type == null ? 0 : _type.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object o) {
		// The instanceof check is raw, so providers with different type parameters compare equal
		// when both fields match.
		if ((null != o) && (o instanceof TransformationProvider)) {
			final TransformationProvider tp = (TransformationProvider) o;
			// A field counts as different only if the references differ and it is null or not
			// equal. Two nulls, or the same reference, count as equal.
			if ((_type != tp._type)
					&& ((null == _type) || (!_type.equals(tp._type)))) {
				return false;
			}
			if ((_transformation != tp._transformation)
					&& ((null == _transformation) || (!_transformation
							.equals(tp._transformation)))) {
				return false;
			}
			return true;
		}
		return false;
	}
}
