/*
 * Checks that combining a sub-object's info into its parent changes only the parent. The load's
 * velocity limits are taken over, and the load's footprint layers are appended after being moved
 * into the parent frame; the load's own data stays in its own frame.
 */
package com.quatelor.nav.provider.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.quatelor.geometry.SpatialForm;
import com.quatelor.math.geometry.Transformation;
import com.quatelor.nav.Pose;
import com.quatelor.nav.geometry.Circle;
import com.quatelor.nav.geometry.Point2D;
import com.quatelor.nav.geometry.Polygon;
import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

import org.junit.Test;

public class NavObjectInfoTest {

	/**
	 * Wraps the shape in one layer at the identity pose.
	 */
	private static LayerGroup group(final String name, final SpatialForm shape) {
		final Layer layer = new Layer(name, "footprint", "all");
		layer.addShape(new TransformationProvider<SpatialForm>(shape, new Pose(0, 0, 0)));
		return new LayerGroup(List.of(layer));
	}

	/**
	 * Lists the closed ring of the layer's first shape, rounded to one decimal.
	 */
	private static String corners(final Layer layer) {
		final StringBuilder sb = new StringBuilder();
		for (final Coordinate c : ShapeConverter.convertToPolygon(layer.getShapes().get(0))) {
			sb.append(String.format("(%.1f,%.1f)", c.x, c.y));
		}
		return sb.toString();
	}

	@Test
	public void combinesASubObjectIntoItsParent() {
		final NavObjectInfo parent = new NavObjectInfo();
		parent.setMaxVelocityTrans(1.2);
		parent.setFootprintLayers(group("cart", new Circle(0.5)));
		final NavObjectInfo load = new NavObjectInfo();
		load.setMaxVelocityTrans(0.8);
		load.setMaxVelocityRot(0.3);
		load.setFootprintLayers(group("box", new Polygon(List.of(Point2D.of(0, 0), Point2D.of(1, 0),
				Point2D.of(1, 1), Point2D.of(0, 1)))));

		final NavSpatialObject cart = new NavSpatialObject("cart");
		cart.setNavObjectInfo(parent);
		// combine returns the parent itself and changes it in place.
		assertSame(parent, NavSpatialObject.getNavObjectInfo(cart).combine(load,
				Transformation.ofRad(10, 0, 0, Math.PI / 2, 0, 0)));

		// The load's 0.8 replaces the parent's 1.2, and the unset rotational limit takes the
		// load's 0.3.
		assertEquals(0.8, parent.getMaxVelocityTrans(), 0);
		assertEquals(0.3, parent.getMaxVelocityRot(), 0);
		final LayerGroup layers = parent.getFootprintLayers();
		assertEquals(2, layers.size());
		// The circle of radius 0.5 becomes its bounding square as a closed ring, starting at the
		// top-right corner.
		assertEquals("(0.5,0.5)(-0.5,0.5)(-0.5,-0.5)(0.5,-0.5)(0.5,0.5)", corners(layers.get(0)));
		assertEquals("box", layers.get(1).getName());
		// A quarter turn maps (x,y) to (-y,x), then 10 is added to x: (1,0) becomes (10,1), (1,1)
		// becomes (9,1) and (0,1) becomes (9,0).
		assertEquals("(10.0,0.0)(10.0,1.0)(9.0,1.0)(9.0,0.0)(10.0,0.0)", corners(layers.get(1)));
		// the sub-object keeps its own frame
		assertEquals("(0.0,0.0)(1.0,0.0)(1.0,1.0)(0.0,1.0)(0.0,0.0)", corners(load.getFootprintLayers().get(0)));
		// The copy constructor yields an equal info.
		assertEquals(parent, new NavObjectInfo(parent));
	}
}
