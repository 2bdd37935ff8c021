package com.quatelor.nav.fleet.graph.properties;

/**
 * This property defines the maximum deceleration the robot is allowed to use on an edge.
 */
public class EdgeMaxDecelerationAbs extends AbstractEdgeMaxMotionAbsProperty {

	@SuppressWarnings("unused")
	private static final long	serialVersionUID	= -3333988384706679543L;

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
	 * Instantiates a new MaxDecelerationAbs.
	 * 
	 * @param decelX
	 *            Maximum x deceleration (in m/s^2).
	 * @param decelY
	 *            Maximum y deceleration (in m/s^2).
	 * @param decelAngularDegS
	 *            Maximum angular deceleration (in deg/s^2).
	 */
	public EdgeMaxDecelerationAbs(Double decelX, Double decelY, Double decelAngularDegS) {
		super(decelX, decelY, decelAngularDegS == null ? null : Math.toRadians(decelAngularDegS));
	}

	/**
	 * Instantiates a new EdgeMaxDecelerationAbs without an initial deceleration value.
	 */
	public EdgeMaxDecelerationAbs() {
		// All three limits start out null.
		super(null, null, null);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Edge property Max Deceleration abs ").append(super.toString());
		return sb.toString();
	}
}
