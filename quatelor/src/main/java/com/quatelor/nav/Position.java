package com.quatelor.nav;

import com.quatelor.parameters.IParameter;

import java.io.Serializable;

/**
 * A 2D position in a map.
 *
 */
public class Position implements Serializable, IParameter {

	private static final long serialVersionUID = 8162699208666015909L;
	
	private final double _x;
	private final double _y;

	/**
	 * Creates a new position.
	 * @param x the x coordinate
	 * @param y the y coordinate
	 */
	public Position(double x, double y) {
		_x = x;
		_y = y;
	}

	/**
	 * Copy constructor.
	 * 
	 * @param pos the position to copy
	 */
	public Position(Position pos) {
		this(pos.getX(), pos.getY());
	}

	/**
	 * Gets the x coordinate of this position.
	 * @return the x value
	 */
	public double getX() {
		return _x;
	}

	/**
	 * Gets the y coordinate of this position.
	 * @return the y value
	 */
	public double getY() {
		return _y;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("x: ").append(_x).append(" y: ").append(_y).toString();
	}
	
	public Pose toPose(double orientation) {
	    // The orientation is stored as given, without normalization.
	    return new Pose(_x, _y, orientation);
	}

	/**
	 * Returns the Euclidean distance between this and a position
	 * @param pos the position to which the distance should be measured
	 * @return the distance
	 */
	public double distance(Position pos) {
		double dx = _x - pos._x;
		double dy = _y - pos._y;

		return Math.sqrt(dx * dx + dy * dy);
	}

	@Override
	public IParameter copy() {
		// Returns a new object although the fields are final. Position does not override equals,
		// so the copy compares unequal to the original.
		return new Position(this);
	}
}
