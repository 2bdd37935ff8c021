package com.quatelor.nav;

import com.quatelor.parameters.IParameter;

import java.io.Serializable;

/**
 * Represents a frame in 2 dimensional space.
 *
 */
public class XYTheta implements IParameter, Serializable {

    private static final long serialVersionUID = -2839453610599771278L;

    /**
     * Final fields make every instance immutable; subclasses read them directly instead of through
     * getters.
     */
    protected final double _x;
    protected final double _y;
    protected final double _theta;

    public XYTheta() {
        _x = 0.0d;
        _y = 0.0d;
        _theta = 0.0d;
	}

    public XYTheta(double x, double y, double theta) {
        _x = x;
        _y = y;
        _theta = theta;
	}

	@Override
	public String toString() {
        return new StringBuilder("x: ").append(_x).append("; y: ").append(_y).append("; theta: ")
                .append(_theta).toString();
	}

	public double getX() {
		return _x;
	}

    public double getY() {
		return _y;
	}

    public double getTheta() {
        return _theta;
    }

    public XYTheta withX(double newX) {
        return new XYTheta(newX, _y, _theta);
	}

    public XYTheta withY(double newY) {
        return new XYTheta(_x, newY, _theta);
	}

    public XYTheta withTheta(double newTheta) {
        return new XYTheta(_x, _y, newTheta);
	}
	
	@Override
	public IParameter copy() {
		return this; // no further copy needed as all values are final
	}

	@Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, which equals counts as the same value.
        return 31 * Double.valueOf(_x + 0.0).hashCode() +
                37 * Double.valueOf(_y + 0.0).hashCode() +
                47 * Double.valueOf(_theta + 0.0).hashCode();
    }

    /**
     * Tuples are treated as immutable value types: two tuples of the same
     * class are equal if x, y and theta are equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Comparing classes means a Pose and a TupleSE2 with the same values are not equal.
        if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        XYTheta other = (XYTheta) obj;
        // Exact comparison with no tolerance; Pose offers the tolerant checks.
        if (_x == other._x && _y == other._y && _theta == other._theta) {
            return true;
        }
        return false;
    }

}
