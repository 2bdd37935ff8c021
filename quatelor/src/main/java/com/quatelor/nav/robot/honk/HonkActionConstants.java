/*
 * Constants for honk actions, chiefly the parameter-map keys that HonkAction writes its on,
 * continuous and duration settings under.
 */
package com.quatelor.nav.robot.honk;

public final class HonkActionConstants {
	private HonkActionConstants() {
	}

	public static final String COMMAND_ID = "HONK_ACTION";

	/**
	 * One year in milliseconds.
	 */
	public static final long MAX_HONK_TIME_DURATION = 31556926000l;

	/**
	 * Equals the maximum, which is the duration a HonkAction built from a HonkCommand starts with.
	 */
	public static final long DEFAULT_HONK_TIME_DURATION = MAX_HONK_TIME_DURATION;

	public static final long ALTERNATING_HONK_LOUD_PERIOD_MILLISEC = 400l;

	public static final long ALTERNATING_HONK_SILENT_PERIOD_MILLISEC = 200l;

	public static final String PARAM_MAP_KEY_IS_ON = "ON_OFF";

	public static final String PARAM_MAP_KEY_IS_CONTINUOUS = "IS_CONTINUOUS";

	public static final String PARAM_MAP_KEY_DURATION = "DURATION";
}
