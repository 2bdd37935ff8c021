/*
 * Keeps action parameters in a map with upper-cased keys and string values, and converts them to
 * and from a flat text form. Writes go through put, which drops null values and stringifies the
 * rest. Reads go through tryGet(Class, String), which upper-cases the key and parses the stored
 * string into the requested type, so lookups ignore key case. saveToString and loadFromString form
 * the round trip of key, key-value separator, value and entry separator.
 */
package com.quatelor.nav.provider;

import com.quatelor.math.geometry.Matrix;
import com.quatelor.nav.OrientationMode;
import com.quatelor.nav.Pose;
import com.quatelor.nav.provider.util.ObjectMapWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NavParamStringMap extends ObjectMapWrapper<String> implements NavParamMap {
	private static final long serialVersionUID = -4860995464989884946L;

	/**
	 * loadFromString returns an empty map for this text, and also for "none" and "NYA", all
	 * compared case-insensitively.
	 */
	public static final String EMPTY = "NA";

	/**
	 * Creates an empty parameter map.
	 */
	public NavParamStringMap() {
		super(new HashMap<String, Object>());
	}

	@Override
	public String saveToString() {
		final StringBuilder sb = new StringBuilder();

		// Every entry, the last included, is followed by the entry separator; loadFromString stops
		// cleanly after such a trailing separator.
		for (final Map.Entry<String, Object> entry : this._map.entrySet()) {
			sb.append(entry.getKey()).append(NavActionExchangeTypes.KEYVALUESEPARATOR)
					.append(entry.getValue().toString()).append(NavActionExchangeTypes.SEPARATOR);
		}

		return sb.toString();
	}

	/**
	 * @param actionName
	 * @param version
	 * @return new NavParamStringMap with a skill name and a version parameter
	 */
	public static NavParamStringMap createActionParams(final String actionName, final int version) {
		final NavParamStringMap result = new NavParamStringMap();

		result.put(NavActionExchangeTypes.COMMON_ACTIONTYPE, actionName);
		// put stores the version as its decimal string, so tryGet(Integer.class, ...) parses it
		// back.
		result.put(NavActionExchangeTypes.COMMON_VERSION, Integer.valueOf(version));

		return result;
	}

	/**
	 * @see com.quatelor.nav.provider.util.ObjectMapWrapper#put(java.lang.String,
	 *      java.lang.Object)
	 */
	@Override
	public void put(final String key, final Object value) {
		if (value != null) {
			// Upper-casing here and in tryGet makes keys case-insensitive; a null value is skipped
			// rather than stored.
			super.put(key.toUpperCase(), value.toString());
		}
	}

	public void put(final String key, final Pose pose) {
		// Writes x,y,theta joined by commas, the form parsePose reads back when the text has no
		// space; the call resolves to put(String, Object).
		put(key, new StringBuilder(String.valueOf(pose.getX())).append(",").append(pose.getY())
				.append(",").append(pose.getTheta()).toString());
	}

	public Set<String> keySet() {
		return this._map.keySet();
	}

	/**
	 * Accepts optional surrounding angle brackets and three numbers, split by spaces when any
	 * space is present and otherwise by commas: "<1.5 2 0.3>" gives x 1.5, y 2, theta 0.3. With
	 * fewer than three fields, indexOf returns -1 and substring throws.
	 */
	private Pose parsePose(final String inputString) {
		String input = inputString;
		if (input.startsWith("<")) {
			input = input.substring(1);
		}

		if (input.endsWith(">")) {
			input = input.substring(0, input.length() - 1);
		}

		char sep = ' ';
		if (input.indexOf(' ') == -1) {
			sep = ',';
		}

		int place = input.indexOf(sep);
		String value = input.substring(0, place);
		input = input.substring(place + 1);
		final double x = Double.parseDouble(value);

		place = input.indexOf(sep);
		value = input.substring(0, place);
		input = input.substring(place + 1);
		final double y = Double.parseDouble(value);

		final double theta = Double.parseDouble(input);

		return new Pose(x, y, theta);
	}


	/**
	 * Strips angle brackets, square brackets and semicolons, then splits on commas or, if none
	 * remain, on spaces; text with neither yields null. It reads five numbers, skips the next
	 * field and takes the following one, cut at any further separator, as the last. It then builds
	 * a symmetric 3x3 matrix by mirroring the off-diagonal values.
	 */
	private Matrix parseMatrix(final String input) {
		String string = input;
		if (string.startsWith("<")) {
			string = string.substring(1);
		}

		if (string.endsWith(">")) {
			string = string.substring(0, string.length() - 1);
		}

		string = string.replaceAll("\\[", "");
		string = string.replaceAll("\\]", "");
		string = string.replaceAll(";", "");

		char token = ',';
		if (string.indexOf(token) < 0) {
			token = ' ';
		}

		if (string.indexOf(token) < 0) {
			return null;
		}

		int place = string.indexOf(token);
		String value = string.substring(0, place);
		string = string.substring(place + 1);
		final double xx = Double.parseDouble(value);

		place = string.indexOf(token);
		value = string.substring(0, place);
		string = string.substring(place + 1);
		final double xy = Double.parseDouble(value);

		place = string.indexOf(token);
		value = string.substring(0, place);
		string = string.substring(place + 1);
		final double xt = Double.parseDouble(value);

		place = string.indexOf(token);
		value = string.substring(0, place);
		string = string.substring(place + 1);
		final double yy = Double.parseDouble(value);

		place = string.indexOf(token);
		value = string.substring(0, place);
		string = string.substring(place + 1);
		final double yt = Double.parseDouble(value);

		place = string.indexOf(token);
		string = string.substring(place + 1);

		if (string.indexOf(token) > 0) {
			string = string.substring(0, string.indexOf(token));
		}

		final double tt = Double.parseDouble(string);

		return Matrix.ofRowFirst(xx, xy, xt, xy, yy, yt, xt, yt, tt);
	}

	@Override
	public String tryGet(final String key) {
		return tryGet(String.class, key);
	}

	/**
	 * Returns the value to which the specified key is mapped or returns the fallback value.
	 *
	 * @param key
	 *            The key.
	 * @param fallback
	 *            The value to return if the key does not exist in the map.
	 * @return The value to which the specified key is mapped or the fallback if the key is not
	 *         present.
	 */
	public String tryGet(final String key, final String fallback) {
		final String value = tryGet(String.class, key);
		if (value == null) {
			return fallback;
		}

		return value;
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T tryGet(final Class<T> clazz, final String key) {
		// The stored value is always a string, so each branch parses it. isAssignableFrom also
		// lets a supertype match the first fitting branch: Object.class or Number.class gets
		// Integer.valueOf, which throws NumberFormatException on non-numeric text.
		final String value = super.tryGet(String.class, key.toUpperCase());

		if (value == null) {
			return null;
		}

		if (clazz.isAssignableFrom(Integer.class)) {
			return (T) Integer.valueOf(value);
		}

		if (clazz.isAssignableFrom(Double.class)) {
			return (T) Double.valueOf(value);
		}

		if (clazz.isAssignableFrom(Long.class)) {
			return (T) Long.valueOf(value);
		}

		if (clazz.isAssignableFrom(String.class)) {
			return (T) value;
		}

		if (clazz.isAssignableFrom(Boolean.class)) {
			return (T) Boolean.valueOf(value);
		}

		if (clazz.isAssignableFrom(Pose.class)) {
			return (T) parsePose(value);
		}

		if (clazz.isAssignableFrom(Matrix.class)) {
			return (T) parseMatrix(value);
		}

		if (clazz.isAssignableFrom(OrientationMode.class)) {
			return (T) OrientationMode.valueOf(value);
		}

		throw new IllegalArgumentException(
				new StringBuilder(String.valueOf(clazz.getCanonicalName())).append(
						" not supported as return type").toString());
	}

	public static NavParamStringMap loadFromString(final String encodedMap) {
		return NavParamStringMap.loadFromString(encodedMap, NavActionExchangeTypes.SEPARATOR, NavActionExchangeTypes.KEYVALUESEPARATOR);
	}

	private static NavParamStringMap loadFromString(final String encodedMap, final String entrySeparator,
			final String keyValueSeparator) {
		final NavParamStringMap map = new NavParamStringMap();

		if (!(EMPTY.equalsIgnoreCase(encodedMap)) && !("none".equalsIgnoreCase(encodedMap)) && !("NYA".equalsIgnoreCase(encodedMap))) {

			final char esep = entrySeparator.charAt(0);
			final char kvsep = keyValueSeparator.charAt(0);
			final int end = encodedMap.length();
			int startKey, startValue;
			int i = 0;
			char c;
			while (i < end) {
				startKey = i;
				String key = null;

				// Look for key. If we hit the end of the string, prematurely end without adding the
				// map entry...
				do {
					if (i >= end) {
						return map;
					} else {
						c = encodedMap.charAt(i++);
					}
				} while (c != kvsep && c != esep);
				// If an entry separator came first, the text had no value and is skipped without
				// adding an entry.
				if (c == kvsep) {
					key = encodedMap.substring(startKey, (i - 1));

					// Look for value
					String value = null;
					startValue = i;
					while (i < end) {
						if (encodedMap.charAt(i++) == esep) {
							value = encodedMap.substring(startValue, (i - 1));
							break;
						}
					}
					// The last value may run to the end of input without a trailing entry
					// separator.
					if (value == null) {
						value = encodedMap.substring(startValue);
					}

					map.put(key.toUpperCase(), value);
				}
			}
		}

		return map;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();

		for (final String key : this._map.keySet()) {
			// Uses the same layout as saveToString, but appends each value through a map lookup
			// instead of an explicit toString.
			sb.append(key).append(NavActionExchangeTypes.KEYVALUESEPARATOR).append(this._map.get(key)).append(NavActionExchangeTypes.SEPARATOR);
		}

		return sb.toString();
	}

}
