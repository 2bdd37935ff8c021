package com.quatelor.math.geometry;

import java.io.Serializable;
import java.util.Arrays;

/**
 * An immutable 3x3 matrix, such as a rotation or a pose covariance.
 */
public final class Matrix implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Matrix ZERO = new Matrix(new double[9]);

	private final double[] _values;

	private Matrix(final double[] values) {
		// Adding 0.0 turns -0.0 into 0.0, so equal values compare equal in equals and hashCode.
		for (int i = 0; i < values.length; i++) {
			values[i] += 0.0;
		}
		_values = values;
	}

	/**
	 * Creates a matrix from its nine values, row by row.
	 */
	public static Matrix ofRowFirst(final double... values) {
		if (values.length != 9) {
			throw new IllegalArgumentException("a 3x3 matrix needs 9 values, not " + values.length);
		}
		return new Matrix(values.clone());
	}

	/**
	 * @return the value in the given row and column, both counted from 0
	 */
	public double get(final int row, final int column) {
		return _values[row * 3 + column];
	}

	/**
	 * @return this matrix times the other
	 */
	public Matrix multiply(final Matrix other) {
		final double[] result = new double[9];
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				for (int k = 0; k < 3; k++) {
					result[r * 3 + c] += get(r, k) * other.get(k, c);
				}
			}
		}
		return new Matrix(result);
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof Matrix && Arrays.equals(_values, ((Matrix) obj)._values);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(_values);
	}

	@Override
	public String toString() {
		return Arrays.toString(_values);
	}
}
