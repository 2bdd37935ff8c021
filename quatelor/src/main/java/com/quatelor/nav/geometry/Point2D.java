package com.quatelor.nav.geometry;

import com.quatelor.math.geometry.Point3D;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.NumberFormat;

/**
 * Point in 2D euclidean space. It wraps a {@link Vector2D} as a separate type for point.
 * <p>
 * This class is immutable and thread-safe.
 */
public final class Point2D implements Serializable, Comparable<Point2D> {

	/**
	 * Serialized form of a point: just the two coordinates. writeReplace writes this instead of
	 * the point, and readResolve rebuilds the point through of(x, y).
	 */
	private static class SerializationProxy implements Serializable {
		private static final long serialVersionUID = -9106031949672668321L;

		private final double _x;
		private final double _y;

		SerializationProxy(Point2D value) {
			_x = value.getX();
			_y = value.getY();
		}

		private Object readResolve() {
			return Point2D.of(_x, _y);
		}
	}

	/** Origin point [0; 0]. */
	public static final Point2D ORIGIN = of(0.0, 0.0);
		
	/**
	 * Instantiates *immutable* point from coordinates.
	 *
	 * @param x X coordinate of the new point.
	 * @param y Y coordinate of the new point.
	 *
	 * @return Instance of {@link Point2D}.
	 */
	public static Point2D of(double x, double y) {
		return new Point2D(x, y);
	}
	
	/**
	 * Instantiates *immutable* point form vector.
	 * <p>
	 * This constructor does not copy data from vector, therefore the vector
	 * must be immutable too.
	 *
	 * @param vector Data of the new point as {@link Vector2D}.
	 *
	 * @return Instance of {@link Point2D}.
	 *
	 * @throws IllegalArgumentException If vector is {@code null}.
	 */
	public static Point2D of(Vector2D vector) {
		if (vector == null) throw new IllegalArgumentException("vector is null");
		return new Point2D(vector);
	}
	
	/**
	 * Transient because the proxy carries the coordinates; default serialization of this class is
	 * never used.
	 */
	private final transient Vector2D _vector;
	
	/**
	 * Instantiates point as if it were {@link Vector2D#ZERO} vector.
	 */
	public Point2D() {
		this._vector = Vector2D.ZERO;
	}
	
	/**
	 * Instantiates *immutable* point from coordinates.
	 *
	 * @param x X coordinate of the new point.
	 * @param y Y coordinate of the new point.
	 */
	public Point2D(double x, double y) {
		this._vector = Vector2D.of(x, y);
	}
		
	/**
	 * Instantiates point form vector.
	 * <p>
	 * This constructor does not copy data from vector. If vector is immutable
	 * then point instance will be immutable too. Else point instance will be
	 * mutable via the vector reference.
	 *
	 * @param vector Data of the new point as {@link Vector2D}.
	 */
	public Point2D(Vector2D vector) {
		this._vector = vector;
	}
	
	/**
	 * Instantiates point from {@link Point3D}. ignores the z axis
	 * 
	 * @param point Data of the new point as {@link Point3D}.
	 */
	public Point2D(Point3D point) {
		// The z coordinate is dropped; to3D later restores z as 0.0, not the original value.
		this._vector = new Vector2D(point.getX(), point.getY());
	}
	
	/**
	 * Gets data of this point as vector. It does not copy data, therefore
	 * it may return mutable vector.
	 *
	 * @return Vector instance representation of this point.
	 */
	public Vector2D toVector() {
		return _vector;
	}
	
	/**
	 * Gets value of the point within given dimension {@code index}.
	 *
	 * @param index Index of dimension.
	 *
	 * @return Value which is represented as point coordinate
	 *         with given dimension.
	 *
	 * @throws IndexOutOfBoundsException If index is not between
	 *                                   0 and 1.
	 */
	public double get(int index) {
		return _vector.get(index);
	}
	
	/**
	 * Gets value of x coordinate.
	 *
	 * @return Value of the x coordinate.
	 */
	public double getX() {
		return _vector.getX();
	}
	
	/**
	 * Gets value of y coordinate.
	 *
	 * @return Value of the y coordinate.
	 */
	public double getY() {
		return _vector.getY();
	}
		
	/**
	 * Gets new point with given {@code value} of x coordinate.
	 *
	 * @param value New x coordinate of the point.
	 *
	 * @return The new point instance.
	 */
	public Point2D withX(double value) {
		return new Point2D(_vector.withX(value));
	}
	
	/**
	 * Gets new point with given {@code value} of y coordinate.
	 *
	 * @param value New y coordinate of the point.
	 *
	 * @return The new point instance.
	 */
	public Point2D withY(double value) {
		return new Point2D(_vector.withY(value));
	}
	
	/**
	 * Adds given vector to this point and returns result as new point instance.
	 *
	 * @param other Vector to add.
	 *
	 * @return New point instance offset by {@code other}.
	 */
	public Point2D add(Vector2D other) {
		return new Point2D(_vector.add(other));
	}
		
	/**
	 * Gets the vector from {@code other} point to this point.
	 * <p>
	 * It is given by the formula:
	 * {@code this.toVector().subtract(other.toVector())}.
	 * The length of this vector ({@code Vector.length()}) is the distance between two points.
	 *
	 * @param other Point to subtract.
	 *
	 * @return Difference between {@code this} and {@code other}
	 *         as {@link Vector2D}.
	 */
	public Vector2D subtract(Point2D other) {
		// The result points from other to this. Example: this (5; 1) minus other (2; 1) gives (3;
		// 0).
		return _vector.subtract(other.toVector());
	}
	
	/**
	 * Gets distance between this point and {@code other} point.
	 * Equivalent to {@code this.subtract(other).length()}.
	 *
	 * @param to Destination of the distance.
	 *
	 * @return Distance between {@code this} and {@code other}
	 *         point.
	 */
	public double distance(Point2D to) {
		// Example: from (0; 0) to (3; 4) the distance is 5.
		return subtract(to).length();
	}
	
	/**
	 * Makes a {@link Point3D} from this instance, with z value 0
	 * 
	 * @return Point3D with the same x,y value of this instance, and z value 0.
	 */
	public Point3D to3D() {
				
		return Point3D.of(getX(), getY(), 0.0);
	}
	
	@Override
	public String toString() {
		return _vector.toString();
	}
	
	/**
	 * Gets this point as string with number format {@code fmt}.
	 * Each component of vector is formatted by {@code fmt}.
	 * <p>
	 * This method does not take into account {@code Locale} of the {@code fmt}.
	 * <p>
	 * The format of the returned string is the following:<br>
	 * {@code }[Component1; Component2]{@code }<br>
	 * Square brackets and semicolons delimit string structure.
	 *
	 * @param fmt Number format to use.
	 *
	 * @return The {@code String} representation of this vector.
	 */
	public String toString(NumberFormat fmt) {
		return _vector.toString(fmt);
	}
	
	@Override
	public int hashCode() {
		// Delegates to the vector, whose hash is built from the same coordinate bits that equals
		// compares, so the two stay consistent.
		return _vector.hashCode();
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null || !(obj instanceof Point2D)) return false;
		Point2D other = (Point2D) obj;
		// Bitwise comparison: 0.0 and -0.0 are unequal and NaN equals NaN, unlike the == operator.
		if (Double.doubleToLongBits(this.getX()) != Double.doubleToLongBits(other.getX())) return false;
		if (Double.doubleToLongBits(this.getY()) != Double.doubleToLongBits(other.getY())) return false;
		return true;
	}
	
	@Override
	public int compareTo(final Point2D other) {
		// Orders by x first and by y only on ties, using Double.compare, which agrees with the
		// bitwise equality above.
		return _vector.compareTo(other._vector);
	}
	
	/**
	 * Tests hole equality point's vectors with a margin. 
	 * This method calls {@link Vector2D#approxEquals(Vector2D, double)} for the vectors of each point.
	 *
	 * @param other Point to compare with.
	 * @param epsilon Value of allowed coordinates difference.
	 *
	 * @return {@code true} if every difference between coordinates of points is 
	 *         less or equal to epsilon.
	 */
	public boolean approxEquals(Point2D other, double epsilon) {
		if (other == null) return false;
		// Inclusive bound on each coordinate. Example: (1; 1) and (1.5; 1) match for epsilon 0.5.
		return _vector.approxEquals(other._vector, epsilon);
	}
	
	/**
	 * Every serialized point is written as a SerializationProxy.
	 */
	private Object writeReplace() {
		return new SerializationProxy(this);
	}
	
	/**
	 * Rejects streams that carry a Point2D directly instead of the proxy, so every deserialized
	 * point is built through of(x, y).
	 */
	private void readObject(ObjectInputStream in) throws InvalidObjectException{
		throw new InvalidObjectException("Proxy required");
	}
}
