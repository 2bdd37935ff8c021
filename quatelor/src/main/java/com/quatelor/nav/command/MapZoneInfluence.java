/*
 * Influence states, each paired with a name string that toString returns and fromName parses back.
 */
package com.quatelor.nav.command;

public enum MapZoneInfluence {
	UNKNOWN("unknown"),
	STOP_INSIDE_MAPZONE("stopInsideMapzone"),
	STOP_APPROACHING_MAPZONE("stopApproachingMapzone"),
	SLOWING_DOWN("slowingDown"),
	ERROR("mapZoneHandlerError"),
	NOT_INFLUENCING("notInfluencing");

	private final String _name;
	private static MapZoneInfluence[] _types;

	static {
		_types = MapZoneInfluence.values();
	}

	private MapZoneInfluence(final String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	@Override
	public String toString() {
		return _name;
	}

	/**
	 * Scans the cached values() array, which avoids the fresh array values() builds on every call.
	 * Matching is exact and case-sensitive, so "slowingDown" gives SLOWING_DOWN, while
	 * "SLOWING_DOWN" or null throws IllegalArgumentException.
	 */
	public static MapZoneInfluence fromName(final String name) {
		for (final MapZoneInfluence type: _types) {
			if (type.getName().equals(name)) {
				return type;
			}
		}
		throw new IllegalArgumentException("No type found for name '" + name + "'");
	}
}
