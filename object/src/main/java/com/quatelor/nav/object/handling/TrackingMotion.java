package com.quatelor.nav.object.handling;

import static com.quatelor.nav.command.CommandConstants.QUEUEABLE_MOTION;
import static com.quatelor.nav.command.CommandConstants.TRACKING_MOTION_ALLOWED;
import static com.quatelor.nav.object.handling.TrackingMotionConstants.OBJECT_POSE;
import static com.quatelor.nav.object.handling.TrackingMotionConstants.OBJECT_TYPE;
import static com.quatelor.nav.object.handling.TrackingMotionConstants.SIGMA_ROT;
import static com.quatelor.nav.object.handling.TrackingMotionConstants.SIGMA_TRANS;

import com.quatelor.command.ICommand;
import com.quatelor.nav.Pose;
import com.quatelor.nav.command.Motion;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.parameters.IParameterMap;

/**
 * A TrackingMotion is a drive command built on an underlying motion while a
 * target object is tracked. Only underlying motions that allow tracking can be
 * used. Using the setDetectionModel method, a detection model to detect should
 * be set.
 */
public final class TrackingMotion
		extends Motion<TrackingMotion, TrackingMotionContainer>
		implements ICommand<TrackingMotion, TrackingMotionContainer> {

	/**
	 * Constructor for motions for tracking the configuration
	 * "underlyingMotion", specifies which underlying motion is to be used for
	 * the object detection.
	 * 
	 * @param underlyingMotion
	 *            which is a base motion to which the tracking motion will be
	 *            added.
	 */
	public TrackingMotion(Motion<?, ?> underlyingMotion, DetectionModel model,
			Pose objectPose) {
		// The tracking motion starts from the underlying motion's parameters, so the tracking
		// permission below is read from them.
		super(underlyingMotion.getParameters());

		// Only a motion whose parameters carry trackingMotionAllowed set to true is accepted; a
		// missing key is rejected the same way as false.
		if (!getParameters().contains(TRACKING_MOTION_ALLOWED)) {
			throw new IllegalArgumentException("The underlying motion specified"
					+ " is not allowed for a tracking motion");
		} else if (!paramHelper().getBoolean(TRACKING_MOTION_ALLOWED)) {
			throw new IllegalArgumentException("The underlying motion specified"
					+ " is not allowed for a tracking motion");
		} else {
			// Defaults run before the model and pose are set, so each construction starts with
			// fresh sigma values.
			setDefaults();
			setDetectionModel(model);
			setObjectPose(objectPose);
		}
	}

	/**
	 * Constructor for copying.
	 * 
	 * @param params
	 *            parameters for in this motion.
	 */
	protected TrackingMotion(IParameterMap params) {
		// Runs no permission check and sets no defaults, so the given parameters must already hold
		// a valid tracking configuration.
		super(params);
	}

	/**
	 * Returns the detection model of the detector which detects the target
	 * object.
	 * 
	 * @return the detection model of the detector which detects the target
	 *         object.
	 */
	public DetectionModel getDetectionModel() {
		return getParameters().get(OBJECT_TYPE, DetectionModel.class);
	}

	/**
	 * Sets the detection model of the object detectable by the detector.
	 * 
	 * @param objectType
	 *            detection model of the detector which detects the target
	 *            object.
	 * @return the current motion object.
	 */
	public TrackingMotion setDetectionModel(DetectionModel objectType) {
		if (objectType == null) {
			throw new IllegalArgumentException(
					"The detection model can not be null");
		}
		getParameters().replace(OBJECT_TYPE, objectType);
		return self();
	}

	/**
	 * Sets the initial object pose for stating the detector to hand information
	 * on the position of the object to be detected.
	 * 
	 * @param objectPose
	 *            the initial pose of the object to be detected.
	 * @return the current motion object.
	 */
	public TrackingMotion setObjectPose(Pose objectPose) {
		if (objectPose == null) {
			throw new IllegalArgumentException(
					"The object pose can not be null");
		}
		this.getParameters().replace(OBJECT_POSE, objectPose);
		return self();
	}

	/**
	 * Returns the initial ObjectPose.
	 * 
	 * @return the current ObjectPose.
	 */
	public Pose getObjectPose() {
		return this.getParameters().get(OBJECT_POSE, Pose.class);
	}

	/**
	 * Sets the standard deviation of the object position to determine the
	 * accuracy of the particle cloud.
	 * 
	 * @param sigmaTrans
	 *            translational standard deviation in m.
	 * @return the current motion object.
	 */
	public TrackingMotion setSigmaTrans(double sigmaTrans) {
		// Zero is accepted and only negative values are rejected; NaN also passes because a
		// comparison with NaN is false.
		if (sigmaTrans < 0) {
			throw new IllegalArgumentException(
					"The translational standard deviation must be"
							+ " nonnegative.");
		}
		paramHelper().setDouble(SIGMA_TRANS, sigmaTrans, null);
		return self();
	}

	/**
	 * Returns the standard deviation of the object position to determine the
	 * accuracy of the particle cloud.
	 * 
	 * @return the translational standard deviation in m.
	 */
	public double getSigmaTrans() {
		return paramHelper().getDouble(SIGMA_TRANS);
	}

	/**
	 * Sets the standard deviation of the object position to determine the
	 * accuracy of the particle cloud.
	 * 
	 * @param sigmaRot
	 *            rotational standard deviation in rad.
	 * @return the current motion object.
	 */
	public TrackingMotion setSigmaRot(double sigmaRot) {
		// Zero is accepted and only negative values are rejected; NaN also passes this check.
		if (sigmaRot < 0) {
			throw new IllegalArgumentException(
					"The rotational standard deviation must be nonnegative.");
		}
		paramHelper().setDouble(SIGMA_ROT, sigmaRot, null);
		return self();
	}

	/**
	 * Returns the standard deviation of the object position to determine the
	 * accuracy of the particle cloud.
	 * 
	 * @return rotational standard deviation in rad.
	 */
	public double getSigmaRot() {
		return paramHelper().getDouble(SIGMA_ROT);
	}

	@Override
	public TrackingMotion copy() {
		// The copy is built from this motion's own parameters, which already passed the checks in
		// the public constructor.
		return new TrackingMotion(getParameters());
	}

	/**
	 * Sets the default values of this motion.
	 */
	private void setDefaults() {
		paramHelper().setBoolean(QUEUEABLE_MOTION, true, null);
		// One degree is about 0.01745 rad.
		setSigmaRot(Math.toRadians(1.0));
		// 0.03 m is a translational standard deviation of 3 cm.
		setSigmaTrans(0.03);
	}
}
