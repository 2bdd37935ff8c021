/*
 * Exercises the geometry value types: vector normalizing and angles, point distance and offset,
 * exact versus tolerance-based equality of circles and polygons, and the two ways to build a
 * detection model.
 */
package com.quatelor.nav.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import com.quatelor.geometry.SpatialObject;

public class GeometryTest {

	@Test
	public void vectorsPointsAndShapes() {
		// (3, 4) has length 5, so normalizing gives (0.6, 0.8), printed as [x; y].
		assertEquals("[0.6; 0.8]", Vector2D.of(3, 4).normalize().toString());
		assertEquals(Math.PI / 2, Vector2D.UNIT_X.angleRad(Vector2D.UNIT_Y), 1e-12);
		assertEquals(Math.PI, Vector2D.UNIT_X.angleRad(Vector2D.UNIT_X.invert()), 1e-12);
		// A zero vector has no direction, so normalizing it throws ArithmeticException.
		assertThrows(ArithmeticException.class, () -> Vector2D.ZERO.normalize());
		// From (1, 1) to (4, 5) the offsets are 3 and 4, so the distance is 5.
		assertEquals(5, Point2D.of(1, 1).distance(Point2D.of(4, 5)), 1e-12);
		assertEquals("[4; 5]", Point2D.of(1, 1).add(Vector2D.of(3, 4)).toString());

		assertThrows(IllegalArgumentException.class, () -> new Circle(0));
		assertTrue(new Circle(1.0).equals(new Circle(1.0)));
		assertTrue(new Circle(1.0).approxEquals(new Circle(1.04), 0.05));
		final Polygon square = new Polygon(Arrays.asList(Point2D.of(0, 0), Point2D.of(1, 0), Point2D.of(1, 1)));
		// The same vertices in another order with one moved by 0.1 in y: approximate equality at
		// tolerance 0.05 holds while exact equality fails.
		final Polygon shuffled = new Polygon(Arrays.asList(Point2D.of(1, 1.1), Point2D.of(0, 0), Point2D.of(1, 0)));
		assertTrue(square.approxEquals(shuffled, 0.05));
		assertFalse(square.equals(shuffled));
		assertTrue(square.equals(new Polygon(Arrays.asList(Point2D.of(0, 0), Point2D.of(1, 0), Point2D.of(1, 1)))));
	}

	@Test
	public void detectionModelByNameOrObject() {
		final DetectionModel model = DetectionModel.of("pallet");
		assertEquals("pallet", model.getName());
		// A model built from a name alone carries NO_ID and holds no object.
		assertEquals(DetectionModel.NO_ID, model.getId());
		assertFalse(model.containsObject());
		final DetectionModel fromObject = DetectionModel.of(new SpatialObject("box"));
		assertEquals("box", fromObject.getName());
		assertTrue(fromObject.containsObject());
	}
}
