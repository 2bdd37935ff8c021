package com.quatelor.nav.fineloc;

import com.quatelor.nav.Pose;

/**
 * 
 * A container which contains the result of a fine localization.
 * 
 * @apiviz.uses com.quatelor.nav.fineloc.FineLocalizationRequest
 * 
 */
public interface FineLocalizationContainer extends LocalizationContainer {

	/**
	 * The computed robot pose.
	 * 
	 * @return The robot pose
	 */
	public Pose getRobotPose();

}
