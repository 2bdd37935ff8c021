package com.quatelor.geometry;

import java.util.HashMap;
import java.util.Map;

/**
 * A named object carrying tags, such as a robot load or a detection template.
 */
public class SpatialObject {

	private final String _name;
	private final Map<String, Object> _tags = new HashMap<>();

	public SpatialObject(final String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	/**
	 * @return the value the key had before, or null
	 */
	public Object setTag(final String key, final Object value) {
		return _tags.put(key, value);
	}

	public Object getTag(final String key) {
		return _tags.get(key);
	}

	@Override
	public String toString() {
		return _name;
	}
}
