package com.quatelor.nav.fleet.graph.properties;

/**
 * A tracking-based path follower.
 */
public interface EdgeTrackingBasedMotion extends EdgeMotion {
	/**
	 * Returns the translational tracking accuracy of this edge.
	 * 
	 * @return translational tracking accuracy [m]
	 */
	public Double getTrackingAccuracyTrans();

	/**
	 * Returns the rotational tracking accuracy of this edge.
	 * 
	 * @return rotational tracking accuracy [deg]
	 */
	public Double getTrackingAccuracyRot();
}
