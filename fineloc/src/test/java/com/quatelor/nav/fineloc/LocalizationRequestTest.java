/*
 * Checks that both localization request types refuse null input with IllegalArgumentException.
 */
package com.quatelor.nav.fineloc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quatelor.nav.Pose;
import com.quatelor.nav.geometry.DetectionModel;

import org.junit.Test;

public class LocalizationRequestTest {

	@Test
	public void requestsRejectMissingInputs() {
		try {
			new FineLocalizationRequest(null);
			fail("fine localization without a location");
		} catch (final IllegalArgumentException e) {
			// expected
		}

		final Pose estimate = new Pose(1, 2, 0);
		final ObjectLocalizationRequest request = new ObjectLocalizationRequest(new DetectionModel(3, "cart"), estimate);
		assertEquals(estimate, request.getObjectPose());
		try {
			request.setObjectPose(null);
			fail("object localization without an estimate");
		} catch (final IllegalArgumentException e) {
			// A rejected setObjectPose(null) must leave the earlier estimate in place, not clear
			// it.
			assertEquals(estimate, request.getObjectPose());
		}
	}
}
