/*
 * Checks that a localized object gives back its map id and the very model and pose instances it
 * was built with.
 */
package com.quatelor.nav.object.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.quatelor.nav.Pose;
import com.quatelor.nav.geometry.DetectionModel;

import org.junit.Test;

public class LocalizedObjectTest {
	
	@Test
	public void keepsModelPoseAndMap() {
		final DetectionModel pallet = new DetectionModel(1, "pallet");
		final Pose pose = new Pose(1, 2, 0.5);
		final LocalizedObject obj = new LocalizedObject(pallet, pose, 7);
		assertEquals(7, obj.getMapId());
		assertSame(pallet, obj.getDetectionModel());
		// assertSame checks identity, so the pose must be stored as given and not replaced by an
		// equal one.
		assertSame(pose, obj.getPose());
	}
}
