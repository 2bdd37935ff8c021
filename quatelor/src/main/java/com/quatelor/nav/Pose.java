package com.quatelor.nav;

/**
 * Represents the position of the robot within a map.
 * 
 */
public class Pose extends TupleSE2 {

    private static final long serialVersionUID = 4362729295626379570L;

    /**
     * Serves as the default tolerance, as the tie threshold in closestPose and as the
     * zero-velocity cutoff.
     */
    private static final double EPSILON = 1.0e-11;

    public Pose(double x, double y, double theta) {
        super(x, y, theta);
    }

    public Pose(Pose pose) {
        this(pose.getX(), pose.getY(), pose.getTheta());
    }

    public Pose(TupleSE2 t) {
        super(t._x, t._y, t._theta);
    }

	public Pose() {
		super(0, 0, 0);
	}

    public Pose withX(double newX) {
        return new Pose(newX, _y, _theta);
	}

    public Pose withY(double newY) {
        return new Pose(_x, newY, _theta);
	}

    public Pose withTheta(double newTheta) {
        return new Pose(_x, _y, newTheta);
    }

    /**
	 * Computes the component-wise difference of this pose with another one.
	 * The angle difference is normalized.
	 * @param other the pose to substract
	 * @return the difference
	 */
	public Pose subtract(TupleSE2 other) {
        // Only theta is normalized, to [-π, π); x and y are plain differences.
        return new Pose(_x - other._x, _y - other._y, NavUtil.normalizeAngle(_theta - other._theta));
	}

    /**
     * Computes the component-wise sum of this pose with another one. The
     * angle sum is normalized.
     * 
     * @param other
     *            the pose to add
     * @return the sum of this pose and the other pose
     * 
     */
    public Pose add(TupleSE2 other) {
        return new Pose(_x + other._x, _y + other._y, NavUtil.normalizeAngle(_theta + other._theta));
    }

	@Override
    public Pose invert() {
        return new Pose(super.invert());
	}

	@Override
    public Pose multiply(TupleSE2 other) {
        return new Pose(super.multiply(other));
	}

	/**
	 * Provide best case tolerance (MAX norm). Short for calling {@link #approxEqualsMax(TupleSE2, double, double)} with
	 * {@value #EPSILON} for the linear tolerance and angular tolerance. 
	 * @param pose the pose to compare against
	 * @return A tolerant comparison. 
	 */
	public boolean approxEqualsMax(TupleSE2 pose) {
		return approxEqualsMax(pose, EPSILON, EPSILON);
	}
	
	/**
	 * Compares two poses according to a given tolerance (MAX norm).
	 * 
	 * @param pose the pose to compare against
	 * @param toleranceLinear the linear (translation) maximum tolerance
	 * @param toleranceAngular the angular (rotation) maximum tolerance
	 * @return true, if the absolute difference of every DoF of the poses does not exceed the tolerance values.
	 */
	public boolean approxEqualsMax(TupleSE2 pose, double toleranceLinear, double toleranceAngular) {
		final double diffX = Math.abs(_x - pose._x);
		final double diffY = Math.abs(_y - pose._y);
		// distanceRot wraps around, so thetas 3.14 and -3.14 differ by about 0.003 rather than
		// 6.28.
		final double diffTheta = distanceRot(pose);
		
		// Bounds are inclusive here, so zero tolerances still match identical poses.
		if(diffX <= toleranceLinear && diffY <= toleranceLinear && diffTheta <= toleranceAngular) {
			return true;
		}
		return false;
	}
	
	/**
     * Provide best case tolerance (cartesian norm). Shorthand for calling
     * {@link #approxEqualsCart(TupleSE2, double, double)} with {@link #EPSILON} for
     * the linear tolerance and angular tolerance.
	 * 
	 * @param pose the pose to compare against
	 * @return A tolerant comparison. 
	 */
	public boolean approxEqualsCart(TupleSE2 pose) {
		return approxEqualsCart(pose, EPSILON, EPSILON);
	}

    /**
	 * Compares two poses according to a given tolerance (cartesian norm for the translation).
	 */
	public boolean approxEqualsCart(TupleSE2 pose, double toleranceLinear, double toleranceAngular) {
        // Strict comparisons, so with zero tolerances this method never returns true, unlike
        // approxEqualsMax.
        final boolean approxEqualsTrans = distanceTrans(pose) < toleranceLinear;
        final boolean approxEqualsRot = approxEqualsTheta(pose.getTheta(), toleranceAngular);
		if(approxEqualsTrans && approxEqualsRot) {
			return true;
		}
	
		return false;
	}

    /**
     * Normalizes the difference between the theta of this frame and the given
     * theta value, accounting for the fact that angles can differ only by a
     * multiple of 360 degrees. This method is used by
     * {@link #approxEqualsCart(TupleSE2, double, double)}.
     * 
     * @param theta
     *            the theta value to compare to
     * @param tolerance
     *            tolerance value
     * @return <code>true</code> if the difference of the thetas falls within
     *         the given tolerance, <code>false</code> otherwise
     */
    private boolean approxEqualsTheta(double theta, double tolerance) {
        // Moves theta into [_theta-π, _theta+π) so the subtraction yields the wrapped difference.
        // Example: _theta = π-0.01 and theta = -π+0.01 give a difference of 0.02.
        if (Math.abs(_theta - NavUtil.normalizeAngle(theta, _theta)) < tolerance) {
            return true;
        }
        return false;
	}

	/**
     * Determines the Euclidian distance (L2 norm of the vector between x and y)
     * between this Pose and the given one, assuming that it is in the same
     * coordinate system.
     * 
     * @param pose
     *            the other pose to calculate the distance to
     * @return the Euclidian distance between both poses
     */
    public double distanceTrans(TupleSE2 pose) {
        final double dx = _x - pose._x;
        final double dy = _y - pose._y;
		return Math.sqrt(dx * dx + dy * dy);
	}

	/**
     * Determines the rotational distance between this Pose and the given one,
     * but not the Euclidian translational distance.
     * @param pose the other pose to calculate the distance to
     * @return the rotational distance, which is actually the difference of the
     *         <i>theta</i> values of both poses.
     */
    public double distanceRot(TupleSE2 pose) {
        // Result lies in [0, π].
        return Math.abs(NavUtil.normalizeAngle(_theta - pose._theta));
	}

	/**
	 * Converts the x and y values of this pose to a position.
	 */
    public Position toPosition() {
        return new Position(_x, _y);
	}

	@Override
	public Pose copy() {
		return this; // all values are final, sharing this object is safe
	}
	
	@Override
	public String toString() {
		// Uses spaces and three decimals, so the text is not in the comma form parseNavigationPose
		// reads.
		return String.format("x:%.3f y:%.3f theta:%.3f", _x, _y, _theta);
	}

	/**
	 * Parse a text representation of a navigation pose. 
	 * The pose should be of the form &lt;x,y,theta&gt;; the angle brackets are optional. 
	 * @param poseString The text representing the pose
	 * @return A parsed pose
	 */
	public static Pose parseNavigationPose(String poseString){
		
		String input = poseString;
		
		// Each bracket is stripped independently, so a single leading or trailing bracket is also
		// accepted.
		if (input.startsWith("<")) {
			input = input.substring(1);
		}
		if (input.endsWith(">")) {
			input = input.substring(0, input.length() - 1);
		}
		
		// Without a comma indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
		// Example: "<1.5,-2,0.7>" gives x 1.5, y -2 and theta 0.7.
		int place = input.indexOf(',');
		String value = input.substring(0, place);
		input = input.substring(place + 1);

		double x = Double.parseDouble(value);

		place = input.indexOf(',');
		value = input.substring(0, place);
		input = input.substring(place + 1);

		double y = Double.parseDouble(value);
		// Everything after the second comma goes to theta, so a fourth value makes parseDouble
		// throw NumberFormatException. Theta is not normalized.
		double theta = Double.parseDouble(input);

		return new Pose(x, y, theta);
	}

	/**
     * Returns the pose which is closest to the current one (using a combination
     * of 2d translation and angular distance to compute the metric).
	 * @param poses A list of poses. 
     * @return The pose which is closest to the current one or <code>null</code>
     *         if poses was empty.
	 */
	public Pose closestPose( Pose[] poses )
	{
        double dist2dMin = Double.POSITIVE_INFINITY; // distance to closest pose
														// (2d)
        double distThetaMin = Double.POSITIVE_INFINITY; // distance theta of
														// closest pose

		Pose result = null;
		for( Pose p : poses )
		{
			double dist2d = distanceTrans( p );
			double distTheta = distanceRot( p );
			// && binds tighter than ||, so translation decides. Rotation only breaks ties whose
			// translations lie within EPSILON of the best so far.
			if( dist2d < dist2dMin || Math.abs(dist2d - dist2dMin) < EPSILON && distTheta < distThetaMin )
			{
				dist2dMin = dist2d;
				distThetaMin = distTheta;
				result = p;
			}
		}

		// this will return null if poses is empty.
		return result;
	}
	
	/**
	 * Calculates the pose which is closest to the current pose in the vicinity. The result depends on the
	 * specified velocity of the mobile robot. The function will select the pose that is reachable within the shortest time
	 * frame. The time of a pose is the highest time any single degree of freedom needs to reach it. Degrees of
	 * freedom with (almost) zero velocity are ignored.
	 * @param poses A list of poses. 
	 * @param velocity A pose that defines maximum velocity of x, y and theta. 
	 * @return The pose which is closest to the current one or <code>null</code>
     *         if poses was empty.
	 */
    public Pose closestPose(Pose[] poses, Pose velocity) {
		double dist = Double.POSITIVE_INFINITY;
		Pose result = null;

        for (Pose p : poses) {
			double distX = Math.abs(_x - p._x);
			double distY = Math.abs(_y - p._y);
			double distTheta = distanceRot(p);

            // A velocity below EPSILON divides by infinity, giving time 0, so that axis never
            // decides. Example: distX 2 at 0.5 gives 4 and distY 1 at 1 gives 1, so the pose costs
            // 4.
            double timeX = distX / (Math.abs(velocity.getX()) < EPSILON ? Double.POSITIVE_INFINITY : Math
                    .abs(velocity.getX()));
            double timeY = distY / (Math.abs(velocity.getY()) < EPSILON ? Double.POSITIVE_INFINITY : Math
                    .abs(velocity.getY()));
            double timeTheta = distTheta / (Math.abs(velocity.getTheta()) < EPSILON ? Double.POSITIVE_INFINITY : Math
                    .abs(velocity.getTheta()));
            final double distMax = Math.max(timeX, Math.max(timeY, timeTheta));
            // Strict comparison keeps the earliest pose on ties. If every velocity is near zero,
            // all times are 0 and the first pose wins.
            if (distMax < dist) {
				dist = distMax;
				result = p;
			}
		}
		// this will return null if poses is empty.	
		return result;
    }

}
