package com.quatelor.nav.honk;

/**
 * All durations are in milliseconds. The default equals the maximum: 31556926000 ms = 31556926 s,
 * about 365.24 days, which is beyond int range and so needs a long. In continuous mode one cycle
 * is 400 ms loud plus 200 ms silent, 600 ms in total.
 */
public final class HonkActionConstants
{

	/**
	 * Instance can not be created by this constant class.
	 */
	private HonkActionConstants()
	{
	}

	/**
	 * This constant defines the unique identifier for the honk action.
	 */
	public static final String COMMAND_ID = "HONK_ACTION";

	/**
	 * Max time that the honking is being executed, in milliseconds (about one year)
	 */
	public final static long MAX_HONK_TIME_DURATION = 31556926000L;

	/**
	 * Default time that the honking is being executed, in milliseconds (about one year)
	 */
	public final static long DEFAULT_HONK_TIME_DURATION = 31556926000L;

	/**
	 * Time the loud honk signal is played in case of 'IS_CONTINUOUS'
	 */
	public static final long ALTERNATING_HONK_LOUD_PERIOD_MILLISEC = 400;

	/**
	 * Time the robot honk is quiet in case of 'IS_CONTINUOUS'
	 */
	public static final long ALTERNATING_HONK_SILENT_PERIOD_MILLISEC = 200;

	/* --- ParameterMap keys --- */

	/**
	 * Is the Honk on or off
	 */
	public final static String PARAM_MAP_KEY_IS_ON = "ON_OFF";

	/**
	 * If true the honking will alternate between loud and silent periods, until action ends
	 */
	public final static String PARAM_MAP_KEY_IS_CONTINUOUS = "IS_CONTINUOUS";

	/**
	 * Max time that the honking is being executed
	 * <p>
	 * is specified in milliseconds
	 */
	public final static String PARAM_MAP_KEY_DURATION = "DURATION";

}
