package com.quatelor.nav.fleet.graph.properties;

/**
 * This property defines the maximum velocity the robot is allowed to drive on an edge.
 */
public class EdgeMaxVelocityAbs extends AbstractEdgeMaxMotionAbsProperty {

	private static final long	serialVersionUID	= 5526920648148578154L;

	/**
	 * This field and the two below are never read. They exist so that fillProperties finds the
	 * annotations on this class and copies the three limits. Zero is excluded, and null is
	 * allowed.
	 */
	@EditableParameter(accessorName = "MaxTransX", range = "]0.0;Infinity[", nullable = "true", defaultValue = "")
	private Double				_dummyX;

	@EditableParameter(accessorName = "MaxTransY", range = "]0.0;Infinity[", nullable = "true", defaultValue = "")
	private Double				_dummyY;

	@EditableParameter(accessorName = "RotationDeg", range = "]0.0;Infinity[", nullable = "true", defaultValue = "")
	private Double				_dummyRotation;

	/**
	 * Instantiates a new EdgeMaxVelocityAbs.
	 * 
	 * @param maxTransXm
	 *            Maximum x velocity (in m/s).
	 * @param maxTransYm
	 *            Maximum y velocity (in m/s).
	 * @param maxRotationDegS
	 *            Maximum angular velocity (in deg/s).
	 */
	public EdgeMaxVelocityAbs(Double maxTransXm, Double maxTransYm, Double maxRotationDegS) {
		super(maxTransXm, maxTransYm, maxRotationDegS == null ? null : Math.toRadians(maxRotationDegS));
	}

	/**
	 * Instantiates a new EdgeMaxVelocityAbs without an initial velocity value.
	 */
	public EdgeMaxVelocityAbs() {
		// All three limits start out null.
		super(null, null, null);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Edge property Max Velocity abs ").append(super.toString());
		return sb.toString();
	}

}
