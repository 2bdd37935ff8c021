/*
 * Checks string conversion by type key: built-in types convert by class name, and a handler added
 * for a class takes over that class's key, its string form and its parsing.
 */
package com.quatelor.nav.provider.serialization;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DeSerializerTest {

	public static class Point {
		final int _x;
		final int _y;

		Point(final int x, final int y) {
			_x = x;
			_y = y;
		}
	}

	/** A handler with its own state and no default constructor. */
	public static class PointHandler implements StringSerializable {
		private final String _separator;

		public PointHandler(final String separator) {
			_separator = separator;
		}

		@Override
		public String serializeToString(final Object value) {
			// Joins x and y with the separator, so Point(1, 2) with ":" gives "1:2".
			return ((Point) value)._x + _separator + ((Point) value)._y;
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> T deserializeFromString(final String typekey, final String value) {
			// String.split takes a regular expression, so the separator is used as a pattern.
			final String[] xy = value.split(_separator);
			return (T) new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
		}

		@Override
		public String getTypeKey(final Object value) {
			return "point";
		}
	}

	@Test
	public void convertsValuesByTypeKey() {
		final DeSerializer ser = new DeSerializer();
		assertEquals("5", ser.serializeToString(5));
		assertEquals(Double.valueOf(2.5), ser.deserializeFromString("java.lang.Double", "2.5"));
		// A short key such as Integer is accepted as well as the full class name.
		assertEquals(Integer.valueOf(7), ser.deserializeFromString("Integer", "7"));
		assertEquals("java.lang.Integer", ser.getTypeKey(5));

		ser.addTypeHandler(Point.class, new PointHandler(":"));
		assertEquals("1:2", ser.serializeToString(new Point(1, 2)));
		assertEquals("point", ser.getTypeKey(new Point(1, 2)));
		// The lookup key here is the class name, not the handler's "point" key.
		final Point p = ser.deserializeFromString(Point.class.getName(), "3:4");
		assertEquals(3, p._x);
		assertEquals(4, p._y);
	}
}
