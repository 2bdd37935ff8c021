package com.quatelor.nav;

public class TupleSE2 extends XYTheta {

	private static final long serialVersionUID = 3827404533709535662L;

    public TupleSE2() {
	}

    public TupleSE2(XYTheta obj) {
        super(obj.getX(), obj.getY(), obj.getTheta());
	}

    public TupleSE2(TupleSE2 other) {
        this(other.getX(), other.getY(), other.getTheta());
	}

    public TupleSE2(double x, double y, double theta) {
        super(x, y, theta);
	}

    public TupleSE2 withX(double newX) {
        return new TupleSE2(newX, _y, _theta);
	}

    public TupleSE2 withY(double newY) {
        return new TupleSE2(_x, newY, _theta);
	}

    public TupleSE2 withTheta(double newTheta) {
        return new TupleSE2(_x, _y, newTheta);
    }

    public TupleSE2 substract(TupleSE2 other) {
        // Same as Pose.subtract but returns a TupleSE2; only theta is normalized.
        return new TupleSE2(_x - other._x, _y - other._y, NavUtil.normalizeAngle(_theta - other._theta));
    }

	/**
    * Expresses the inverse of the transformation this tuple encodes.
    * 
    * @return a tuple encoding the inverse transformation of the one
    *         this tuple encodes
    */
    public TupleSE2 invert() {
        double c, s, x;

        c = Math.cos(_theta);
        s = Math.sin(_theta);

        // Negates the translation rotated by -theta. Example: (1, 0, π/2) inverts to about (0, 1,
        // -π/2). The angle is negated but not normalized.
        x = -s * _y - c * _x;
        double y = s * _x - c * _y;
        return new TupleSE2(x, y, -_theta);
	}

	/**
    * Express the geometric composition of this tuple with another one.
    * <p>
    * Interpreting the tuples as transformations, this method returns a tuple
    * that encodes the transformation that results from the composition of the
    * transformation described by this tuple and the transformation
    * described by the input tuple.
    * 
    * @param other
    *            a tuple encoding the another transformation
    * @return a tuple encoding the geometric composition of this tuple with
    *         another tuple
    */
    public TupleSE2 multiply(TupleSE2 other) {
        double c, s, x;

        c = Math.cos(_theta);
        s = Math.sin(_theta);

        // Rotates other's translation by this theta and then adds this translation, so the order
        // of operands matters.
        x = c * other._x - s * other._y + _x;
        double y = s * other._x + c * other._y + _y;
        double theta = NavUtil.normalizeAngle(_theta + other._theta, 0);
        return new TupleSE2(x, y, theta);
    }

    /**
     * The norm of this tuple with x and y values.
     * 
     * @return <code>Math.sqrt(x*x + y*y)</code>
     */
    public double norm() {
        return Math.sqrt(_x * _x + _y * _y);
    }

	/**
     * Creates a new TupleSE2 with the minimal values from both inputs. The
     * minimum is computed for every axis separately.
     * 
	 * @param o1
	 *            first operand
	 * @param o2
	 *            second operand
     * @return tuple holding the minimum of every axis.
	 */
    public static TupleSE2 min(TupleSE2 o1, TupleSE2 o2) {
        // Each axis is taken separately and theta is compared without normalization, so the result
        // need not equal either input.
        return new TupleSE2(Math.min(o1.getX(), o2.getX()), Math.min(o1.getY(), o2.getY()),
                Math.min(o1.getTheta(), o2.getTheta()));
    }

	@Override
	public String toString() {
		return getX()+" "+getY()+" "+getTheta();
	}
}
