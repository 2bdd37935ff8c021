package com.quatelor.nav.geometry;

import com.quatelor.math.geometry.MathUtils;
import com.quatelor.math.geometry.Vector3D;

import java.io.Serializable;
import java.text.NumberFormat;

/**
 * This class is a vector of 2 features (x, y), a 2 elements column matrix.
 * <p>
 * All the operations on this class returns new {@link Vector2D} instances.
 * </p>
 * <p>
 * This class is immutable and thread-safe.
 */
public final class Vector2D implements Serializable, Comparable<Vector2D> {

	/** SDK version ID for serialization. */
	private static final long serialVersionUID = -1978010447083043817L;

	/** Vector with [0; 0] value. */
	public static final Vector2D ZERO = of(0.0, 0.0);

	/** Unit vector along the x axis. */
	public static final Vector2D UNIT_X = of(1.0, 0.0);

	/** Unit vector along the y axis. */
	public static final Vector2D UNIT_Y = of(0.0, 1.0);

	/**
	 * Instantiates vector instance based on [x; y] vector.
	 * 
	 * @param x X-coordinate (first feature).
	 * @param y Y-coordinate (second feature).
	 * @return Vector instance.
	 */
	public static Vector2D of(double x, double y) {
		return new Vector2D(x, y);
	}

	/** Value of x component. */
	private final double _x;
	/** Value of y component. */
	private final double _y;

	/**
	 * Instantiates vector based on [x; y] vector.
	 * 
	 * @param x X-coordinate (first feature).
	 * @param y Y-coordinate (second feature).
	 */
	public Vector2D(double x, double y) {
		_x = x;
		_y = y;
	}

	/**
	 * Creates a vector as 2 dimensional vector from a 3 dimensional one, using the x and y components as values.
	 * 
	 * @param v3D the 3 dimensional vector
	 */
	public Vector2D(Vector3D v3D) {
		// The z component is dropped.
		_x = v3D.getX();
		_y = v3D.getY();
	}

	// Getters.

	/**
	 * Gets value of x component.
	 * 
	 * @return The value of x component.
	 */
	public double getX() {
		return _x;
	}

	/**
	 * Gets value of y component.
	 * 
	 * @return The value of y component.
	 */
	public double getY() {
		return _y;
	}

	/**
	 * Gets value of the vector within given dimension {@code index}.
	 * 
	 * @param index Index of dimension.
	 * @return Value of vector component with given dimension.
	 * @throws IndexOutOfBoundsException If index is not between 0 and 1.
	 */
	public double get(int index) {
		switch (index) {
		case 0:
			return _x;
		case 1:
			return _y;
		default:
			throw new IndexOutOfBoundsException("Index must be between 0 and 1, was: " + index);
		}
	}

	/**
	 * Gets new vector with given {@code value} of x component.
	 * <p>
	 * Result = [value; this.y].
	 * 
	 * @param value New value of x component.
	 * @return The new vector instance.
	 */
	public Vector2D withX(double value) {
		return new Vector2D(value, _y);
	}

	/**
	 * Gets new vector with given {@code value} of y component.
	 * <p>
	 * Result = [this.x; value].
	 * 
	 * @param value New value of y component.
	 * @return The new vector instance.
	 */
	public Vector2D withY(double value) {
		return new Vector2D(_x, value);
	}

	/**
	 * Gets {@code Vector2D} with inverted component values.
	 * 
	 * @return {@code Vector2D} = [[-this.x; -this.y]];
	 */
	public Vector2D invert() {
		return new Vector2D(-_x, -_y);
	}

	// 2 2D vector specific methods.

	/**
	 * Gets length of this vector treating this as row in coordinates: [x, y].
	 * 
	 * @return The length of this vector.
	 */
	public double length() {
		return Math.sqrt(_x * _x + _y * _y);
	}

	/**
	 * Gets a {@code Vector2D} with same direction but norm equal to 1.
	 * 
	 * @return Normalized {@code Vector2D} pointing in the same direction as {@code this} vector.
	 */
	public Vector2D normalize() {
		// A zero-length vector gives a factor of 1/0, which is infinite, so multiply throws
		// ArithmeticException. Example: (3; 4) has length 5 and normalizes to (0.6; 0.8).
		return this.multiply(1.0 / this.length());
	}

	/**
	 * Computes dot product between {@code this} and {@code other}.
	 * 
	 * @param other Vector to perform dot product with.
	 * @return Dot product between {@code this} and {@code other}.
	 */
	public double dotProduct(Vector2D other) {
		return _x * other._x + _y * other._y;
	}

	/**
	 * Gets the vector perpendicular to {@code other}: [other.y; -other.x].
	 * <p>
	 * The result does not depend on {@code this} vector.
	 * </p>
	 * 
	 * @param other The vector to compute the perpendicular of.
	 * @return {@code Vector2D} = [other.y; -other.x]
	 */
	public Vector2D crossProduct(Vector2D other) {
		return new Vector2D(other._y, -other._x);
	}

	/**
	 * Gets angle in radians between two {@code Vector2D}.
	 * 
	 * @param other The vector to compute angle of {@code this} vector relative to.
	 * @return The angle in radians between {@code this} and {@code other}.
	 * @throws ArithmeticException if length of either vector is zero (computed with {@link MathUtils#equal(double, double, double) } )
	 */
	public double angleRad(Vector2D other) {
		// Zero vectors are rejected because atan2(0, 0) would return 0 instead of signaling an
		// undefined angle.
		if (MathUtils.equal(this.length(), 0.0, Double.MIN_NORMAL)) {
			throw new ArithmeticException("length of this vector is 0, can't compute angle");
		}

		if (MathUtils.equal(other.length(), 0.0, Double.MIN_NORMAL)) {
			throw new ArithmeticException("length of other vector is 0, can't compute angle");
		}

		// atan2 of the absolute cross term and the dot product gives an unsigned angle in [0, π].
		// Example: (1; 0) and (0; 1) give π/2 in either order; (1; 0) and (-1; 0) give π.
		return Math.atan2(Math.abs(_x * other._y - _y * other._x), this.dotProduct(other));
	}

	// Math operations

	/**
	 * Gets the result of vector multiplication by scalar.
	 * 
	 * @param factor Value of the scalar.
	 * @return {@code Vector2D} = ({@code this} &times; {@code factor}).
	 * @throws ArithmeticException If factor is an infinity ( {@link Double#isInfinite() } ) or NaN ( {@link Double#isNaN() } )
	 */
	public Vector2D multiply(double factor) {
		// With an infinite factor even a zero component would become NaN, so infinite and NaN
		// factors are rejected up front.
		if (Double.isInfinite(factor)) {
			throw new ArithmeticException("factor is infinite");
		} else if (Double.isNaN(factor)) {
			throw new ArithmeticException("factor is NaN");
		}

		return new Vector2D(_x * factor, _y * factor);
	}

	/**
	 * Gets the translation addition between 2 vectors [this.x + other.x, this.y + other.y].
	 * 
	 * @param other Vector to offset by.
	 * @return {@code Vector2D} = {@code this} + {@code other}.
	 */
	public Vector2D add(Vector2D other) {
		return new Vector2D(_x + other._x, _y + other._y);
	}

	/**
	 * Gets the translation subtraction between 2 vectors [this.x - other.x, this.y - other.y].
	 * 
	 * @param other Vector to subtract.
	 * @return {@code Vector2D} = {@code this} - {@code other}.
	 */
	public Vector2D subtract(Vector2D other) {
		return new Vector2D(_x - other._x, _y - other._y);
	}

	// Override Object

	/**
	 * Gets this point as string with number format {@link MathUtils#getDefaultNumberFormat()}.
	 * 
	 * @see #toString(NumberFormat)
	 */
	@Override
	public String toString() {
		return toString(MathUtils.getDefaultNumberFormat());
	}

	/**
	 * Gets this point as string with number format {@code fmt}. Each component of vector is formatted by {@code fmt}.
	 * <p>
	 * This method does not take into account {@code Locale} of the {@code fmt}.
	 * </p>
	 * <p>
	 * The format of the returned string is the following:<br>
	 * {@code }[Component1; Component2]{@code }<br>
	 * Square brackets and semicolons delimit string structure.
	 * </p>
	 * 
	 * @param fmt Number format to use.
	 * @return The {@code String} representation of this vector.
	 */
	public String toString(NumberFormat fmt) {
		// 63 is only the initial builder capacity; longer output still works.
		StringBuilder sb = new StringBuilder(63);
		sb.append("[");
		sb.append(fmt.format(_x));
		sb.append("; ");
		sb.append(fmt.format(_y));
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Returns this vector as double[2] and interprets matrix as [x][y].
	 * 
	 * @return <pre>
	 * double[2] a: a[0] = getX.
	 *              a[1] = getY.
	 * </pre>
	 */
	public double[] toArray() {
		// A new array is built on every call, so callers may modify it without affecting the
		// vector.
		return new double[] { this.getX(), this.getY() };
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(_x);
		// Folds each 64-bit pattern into an int by XOR of its high and low halves; these are the
		// same bits that equals compares.
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(_y);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof Vector2D))
			return false;
		Vector2D other = (Vector2D) obj;
		// Bitwise comparison: 0.0 and -0.0 are unequal and NaN equals NaN, which keeps equals
		// consistent with hashCode and compareTo.
		if (Double.doubleToLongBits(this._x) != Double.doubleToLongBits(other._x))
			return false;
		if (Double.doubleToLongBits(this._y) != Double.doubleToLongBits(other._y))
			return false;
		return true;
	}

	@Override
	public int compareTo(final Vector2D other) {
		// Double.compare orders -0.0 before 0.0 and NaN after every number, matching the bitwise
		// equality. X decides first; y only breaks ties.
		int c = Double.compare(this._x, other._x);
		return c != 0 ? c : Double.compare(this._y, other._y);
	}

	/**
	 * Tests hole equality vectors with a margin. The points are approx equals if and only if x and y coordinates are simultaneously approx equals.
	 * 
	 * @param other Vector to compare with.
	 * @param epsilon Value of allowed coordinates difference.
	 * @return {@code true} if the difference between x and y coordinates is less or equal to epsilon
	 *         <small>( {@code Math.abs(this._x - other.getX()) <= epsilon &&
	 *         Math.abs(this._y - other.getY()) <= epsilon} )</small>.
	 */
	public boolean approxEquals(Vector2D other, double epsilon) {
		if (other == null)
			return false;
		// Inclusive bound on each axis. Example: (1; 1) and (1.5; 1.25) match for epsilon 0.5. A
		// NaN component never matches here, unlike in equals, because every comparison with NaN is
		// false.
		if ((Math.abs(this._x - other.getX()) <= epsilon && Math.abs(this._y - other.getY()) <= epsilon)) {
			return true;
		}
		return false;
	}
}
