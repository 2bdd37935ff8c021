/*
 * Checks that shapes placed at a pose become closed coordinate rings. A circle turns into its
 * bounding square, a polygon has its points transformed and its first point repeated at the end,
 * and other forms are rejected.
 */
package com.quatelor.nav.provider.geometry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quatelor.geometry.SpatialForm;
import com.quatelor.nav.Pose;
import com.quatelor.nav.geometry.Circle;
import com.quatelor.nav.geometry.Point2D;
import com.quatelor.nav.geometry.Polygon;
import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

import org.junit.Test;

public class ShapeConverterTest {

	@Test
	public void convertsShapesToClosedRings() {
		final Coordinate[] circle = ShapeConverter
				.convertToPolygon(new TransformationProvider<SpatialForm>(new Circle(0.5), new Pose(1, 2, 0)));
		// For radius 0.5 at (1,2) the corners lie 0.5 from the centre, counter-clockwise from the
		// top-right, plus the closing point.
		assertArrayEquals(new Coordinate[] { new Coordinate(1.5, 2.5), new Coordinate(0.5, 2.5),
				new Coordinate(0.5, 1.5), new Coordinate(1.5, 1.5), new Coordinate(1.5, 2.5) }, circle);

		final Coordinate[] triangle = ShapeConverter.convertToPolygon(new TransformationProvider<SpatialForm>(
				new Polygon(List.of(Point2D.of(1, 0), Point2D.of(0, 1), Point2D.of(0, 0))), new Pose(2, 3, Math.PI / 2)));
		// Three points plus the repeated first point make 4 coordinates.
		assertEquals(4, triangle.length);
		assertEquals(2, triangle[0].x, 1e-12);
		// A quarter turn maps (1,0) to (0,1), and adding the pose (2,3) gives (2,4).
		assertEquals(4, triangle[0].y, 1e-12);
		assertEquals(triangle[0], triangle[3]);

		try {
			// A plain SpatialForm is neither a polygon nor a circle and throws
			// IllegalArgumentException.
			ShapeConverter.convertToPolygon(new TransformationProvider<SpatialForm>(new SpatialForm(), new Pose(0, 0, 0)));
			fail();
		} catch (final IllegalArgumentException e) {
			// only polygons and circles
		}
	}
}
