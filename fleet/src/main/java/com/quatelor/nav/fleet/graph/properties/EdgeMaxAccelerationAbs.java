package com.quatelor.nav.fleet.graph.properties;

/**
 * This property defines the maximum acceleration the robot is allowed to use on an edge.
 */
public class EdgeMaxAccelerationAbs extends AbstractEdgeMaxMotionAbsProperty {

	@SuppressWarnings("unused")
	private static final long	serialVersionUID	= 5575998965764330146L;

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
	 * Instantiates a new EdgeMaxAccelerationAbs.
	 * 
	 * @param accelX
	 *            Maximum x acceleration (in m/s^2).
	 * @param accelY
	 *            Maximum y acceleration (in m/s^2).
	 * @param accelAngularDegS
	 *            Maximum angular acceleration (in deg/s^2).
	 */
	public EdgeMaxAccelerationAbs(Double accelX, Double accelY, Double accelAngularDegS) {
		super(accelX, accelY, accelAngularDegS == null ? null : Math.toRadians(accelAngularDegS));
	}

	/**
	 * Instantiates a new EdgeMaxAccelerationAbs without an initial acceleration value.
	 */
	public EdgeMaxAccelerationAbs() {
		// All three limits start out null.
		super(null, null, null);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Edge property Max Acceleration abs ").append(super.toString());
		return sb.toString();
	}
}
