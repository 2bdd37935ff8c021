package com.quatelor.nav.object.handling;

/**
 * Constants for the TrackingMotion.
 */
public final class TrackingMotionConstants {

	/**
	 * The detection model which is used to detect objects during the motion.
	 */
	public static final String OBJECT_TYPE = "objectType";

	/**
	 * The detector configuration/ spatialObject which is used to detect objects
	 * during the motion.
	 */
	public static final String SPATIAL_OBJECT = "spatialObject";

	/**
	 * Initial pose set at the beginning of the Detection.
	 */
	public static final String OBJECT_POSE = "initialObjectPose";

	/**
	 * Standard deviation of the object position to determine the accuracy of
	 * the particle cloud.
	 * 
	 * (translational)
	 */
	public static final String SIGMA_TRANS = "sigmaTranslational";

	/**
	 * Standard deviation of the object position to determine the accuracy of
	 * the particle cloud.
	 * 
	 * (rotational)
	 */
	public static final String SIGMA_ROT = "sigmaRotational";

	/**
	 * Private constructor to prevent instantiation.
	 */
	private TrackingMotionConstants() {
		// Do not instantiate this constants class.
	}

}
