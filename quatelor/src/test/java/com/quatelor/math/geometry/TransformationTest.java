/*
 * Checks that composing adds the child's translation, turned by the parent's rotation, to the
 * parent's, and that equal poses compare and hash equal.
 */
package com.quatelor.math.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TransformationTest {

	@Test
	public void composeAndYaw() {
		final Transformation quarter = Transformation.ofRad(1, 0, 0, Math.PI / 2, 0, 0);
		// Translation (1,0) plus (1,0) turned a quarter turn gives (1,1), and the two quarter
		// turns add to a yaw of π.
		final ITransformation twice = quarter.compose(quarter);
		assertEquals(1, twice.getTranslation().getX(), 1e-12);
		assertEquals(1, twice.getTranslation().getY(), 1e-12);
		// The abs allows for a half turn coming back as either π or −π.
		assertEquals(Math.PI, Math.abs(Rotation.of(twice.getRotation()).getAlphaRad()), 1e-12);
		assertEquals(-0.3, Rotation.of(Transformation.ofRad(0, 0, 0, -0.3, 0, 0).getRotation()).getAlphaRad(), 1e-12);
		// parent then child: the child's translation is turned by the parent's rotation
		final ITransformation child = Transformation.ofRad(2, 0, 0, 0, 0, 0);
		// (1,0) plus (2,0) turned a quarter turn is (1,2), so y = 2; in the other order the child
		// has no rotation and x = 2 + 1 = 3.
		assertEquals(2, quarter.compose(child).getTranslation().getY(), 1e-12);
		assertEquals(3, child.compose(quarter).getTranslation().getX(), 1e-12);
	}

	@Test
	public void equalValuesAreEqual() {
		final Transformation identity = Transformation.ofRad(0, 0, 0, 0, 0, 0);
		final Transformation pose = Transformation.ofRad(1, 2, 0, 0.5, 0, 0);
		assertEquals(identity, identity.compose(identity));
		assertEquals(pose, identity.compose(pose));
		assertEquals(pose.hashCode(), pose.compose(identity).hashCode());
		assertEquals(new Vector3D(0, 0, 0), new Vector3D(-0.0, 0, 0));
		assertEquals(Matrix.ofRowFirst(1, 0, 0, 0, 1, 0, 0, 0, 1), identity.getRotation());
		assertNotEquals(pose, Transformation.ofRad(1, 2, 0, 0.6, 0, 0));
	}
}
