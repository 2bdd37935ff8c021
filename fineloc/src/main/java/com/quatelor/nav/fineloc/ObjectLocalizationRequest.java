package com.quatelor.nav.fineloc;

import com.quatelor.nav.Pose;
import com.quatelor.nav.command.Request;
import com.quatelor.nav.geometry.DetectionModel;

/**
 * This class is used to address the action of locating a specific supported
 * object, using the specified pose of the object as an initial
 * approximation. The result of an object localization can be received using
 * the {@link ObjectLocalizationContainer}.
 * 
 * @apiviz.uses com.quatelor.nav.fineloc.ObjectLocalizationContainer
 * @see ObjectLocalizationContainer
 */
public final class ObjectLocalizationRequest implements
		Request<ObjectLocalizationContainer> {

	/**
	 * Neither field is ever null after construction, because every constructor and setter path
	 * rejects null before assigning.
	 */
	private DetectionModel _detectionModel;
	private Pose _poseEstimate;

	/**
	 * Constructs a new request to find an object with the specified detection
	 * model near the specified pose estimate.
	 * 
	 * @param model
	 *            the detection model of the object
	 * @param poseEstimate
	 *            an initial estimate for the object's pose
	 * @see DetectionModel
	 */
	public ObjectLocalizationRequest(final DetectionModel model,
			final Pose poseEstimate) {
		// The model is checked first, so when both arguments are null the exception reports the
		// missing model.
		if (model == null) {
			throw new IllegalArgumentException("The detection model of an "
					+ "object must not be null");
		}
		if (poseEstimate == null) {
			throw new IllegalArgumentException("Initial estimate must "
					+ "not be null");
		}
		_detectionModel = model;
		_poseEstimate = poseEstimate;
	}

	/**
	 * Returns the detection model used to detect the object.
	 * 
	 * @return the detection model
	 */
	public DetectionModel getDetectionModel() {
		return _detectionModel;
	}

	/**
	 * Sets the detection model.
	 * 
	 * @param model
	 *            the detection model
	 * @return this request
	 */
	public ObjectLocalizationRequest setDetectionModel(
			final DetectionModel model) {
		if (model == null) {
			throw new IllegalArgumentException("The detection model must not "
					+ "be null");
		}
		_detectionModel = model;
		return this;
	}

	/**
	 * Returns the estimated pose of the object which the object localization
	 * uses as a starting point.
	 * 
	 * @return the pose estimation of the object
	 */
	public Pose getObjectPose() {
		// This is the caller's initial estimate, not the localized result, which comes from
		// ObjectLocalizationContainer.getObjectPose.
		return _poseEstimate;
	}

	/**
	 * Allows to configure an initial guess of the object's pose which is used
	 * by the object localization as a starting point.
	 * 
	 * @param poseEstimate
	 *            an initial estimate of the object's pose
	 * @return this request
	 */
	public ObjectLocalizationRequest setObjectPose(final Pose poseEstimate) {
		// Validation comes before assignment, so a rejected call keeps the earlier estimate
		// unchanged.
		if (poseEstimate == null) {
			throw new IllegalArgumentException("The initial estimate must "
					+ "not be null");
		}
		_poseEstimate = poseEstimate;
		return this;
	}
}
