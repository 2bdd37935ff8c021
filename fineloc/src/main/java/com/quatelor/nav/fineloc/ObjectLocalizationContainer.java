package com.quatelor.nav.fineloc;

import com.quatelor.nav.Pose;

/**
 * 
 * This container contains the result of an object localization that was
 * triggered using an {@link ObjectLocalizationRequest}.
 * 
 * @apiviz.uses com.quatelor.nav.fineloc.ObjectLocalizationRequest
 * 
 */
public interface ObjectLocalizationContainer extends LocalizationContainer {

	/**
	 * Returns the computed pose of the detected object.
	 * 
	 * @return Object's pose
	 * @see ObjectLocalizationRequest
	 */
	public Pose getObjectPose();

}
