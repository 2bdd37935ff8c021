package com.quatelor.nav.provider;

import com.quatelor.nav.Pose;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static keys and their registered value types; instances carry no state.
 */
public class NavActionExchangeTypes
{
	// Separator for key-value pairs passed as String
	public static final String SEPARATOR = ";";
	public static final String KEYVALUESEPARATOR = "=";

	// Constants
	public static final String ERROR_TYPE = "ERRORTYPE";
	public static final String ERROR_MSG = "ERRORMSG";

	// Common
	public static final String COMMON_VERSION = "VERSION";
	public static final String COMMON_ACTIONTYPE = "SKILL";
	public static final String COMMON_LASER_SNAPSHOT = "LASER";
	public static final String COMMON_NUMBER_OF_OBJECTS = "SIZE";
	public static final String COMMON_OBJECT_TYPE_ID = "OBJECTTYPE";
	public static final String COMMON_SPATIAL_OBJECT = "SPATIALOBJECT";
	public static final String COMMON_OBJECT_POSES = "POSEARRAY";
	public static final String COMMON_OBJECT_SCORES = "SCOREARRAY";
	public static final String COMMON_SIGMA_TRANSLATIONAL = "SIGMATRANSLATIONAL";
	public static final String COMMON_SIGMA_ROTATIONAL = "SIGMAROTATIONAL";
	public static final String COMMON_POSE = "POSE";
	public static final String COMMON_POSE_OFFSET = "POSEOFFSET";
	public static final String COMMON_POSE_OFFSET_SCORE = "OFFSETSCORE";
	public static final String COMMON_POSE_COVARIANCE = "POSECOVARIANCE";
	public static final String COMMON_POSE_COVARIANCE_SCORE = "COVARIANCESCORE";
	public static final String COMMON_INITIAL_OBJECT_POSE = "INITIALOBJECTPOSE";
	public static final String COMMON_REFERENCE_LOCATION_ID = "LOCATIONID";
	public static final String COMMON_FINELOCALIZATION_MODE = "MODE";
	public static final String COMMON_INITIAL_OFFSET = "INITIALOFFSET";

	// Common Response
	public static final String COMMON_FINELOCALIZATION_VALID = "VALID";
	public static final String COMMON_FINELOCALIZATION_RELIABLE = "RELIABLE";
	public static final String COMMON_FINELOCALIZATION_ERROR_DESCRIPTION = "ERRORDESC";

	// NavigationInformation
	public static final String COMMON_FIND_AND_REACH_STATE = "FINDANDREACHSTATE";

	// JOBCOMMANDS
	public static final String COMMON_CALIBRATELASER_RESULT = "CalibrateLaserResult";
	public static final String COMMON_CALIBRATEODOMETRY_RESULT = "CalibrateOdomResult";

	// ServiceAGV VAC CommandInfo
	public static final String SERVICEAGV_COUPLER_FRONT_STATE = "CouplerFrontState";
	public static final String SERVICEAGV_COUPLER_REAR_STATE = "CouplerRearState";

	// Safety aware of robot is running in safety aware mode or robot is
	// restricted because robot is in safe space
	public static final String SAFETY_AWARE = "safetyAware";

	/**
	 * We need a map to declare the types of the parameters... This should be done next to the declaration of the parameter, but we are NOT doing this yet. So
	 * if you create a new one, register the type in the static initializer block here.
	 */
	private static Map<String, Class<?>> _exchangesParameterTypes = new ConcurrentHashMap<String, Class<?>>();

	/**
	 * Keys are stored in upper case, and registering the same key again replaces its type. A null
	 * key or type throws NullPointerException.
	 */
	public static void addExchangeParameterType(final String key, final Class<?> type)
	{
		_exchangesParameterTypes.put(key.toUpperCase(), type);
	}

	public static Class<?> getParameterType(final String exchangeParameterName)
	{
		// Keys never registered, such as ERRORTYPE, return null.
		return _exchangesParameterTypes.get(exchangeParameterName.toUpperCase());
	}

	/**
	 * This block must stay below the map's declaration; static initializers run in text order, and
	 * the map would still be null otherwise.
	 */
	static
	{
		_exchangesParameterTypes.put(COMMON_VERSION.toUpperCase(), Integer.class);
		_exchangesParameterTypes.put(COMMON_LASER_SNAPSHOT.toUpperCase(), String.class);
		_exchangesParameterTypes.put(COMMON_NUMBER_OF_OBJECTS.toUpperCase(), Integer.class);
		_exchangesParameterTypes.put(COMMON_OBJECT_TYPE_ID.toUpperCase(), Integer.class);
		_exchangesParameterTypes.put(COMMON_OBJECT_POSES.toUpperCase(), String.class); // store all objects in the same parameter, separated by ;
		_exchangesParameterTypes.put(COMMON_OBJECT_SCORES.toUpperCase(), String.class); // store all objects in the same parameter, separated by ;
		_exchangesParameterTypes.put(COMMON_SIGMA_TRANSLATIONAL.toUpperCase(), Double.class);
		_exchangesParameterTypes.put(COMMON_SIGMA_ROTATIONAL.toUpperCase(), Double.class);
		_exchangesParameterTypes.put(COMMON_POSE.toUpperCase(), String.class); // x;y;theta
		_exchangesParameterTypes.put(COMMON_POSE_OFFSET.toUpperCase(), String.class); // x;y;theta
		_exchangesParameterTypes.put(COMMON_POSE_OFFSET_SCORE.toUpperCase(), Double.class);

		_exchangesParameterTypes.put(COMMON_POSE_COVARIANCE.toUpperCase(), String.class);
		_exchangesParameterTypes.put(COMMON_POSE_COVARIANCE_SCORE.toUpperCase(), Double.class);
		_exchangesParameterTypes.put(COMMON_INITIAL_OBJECT_POSE.toUpperCase(), String.class);
		_exchangesParameterTypes.put(COMMON_REFERENCE_LOCATION_ID.toUpperCase(), Integer.class);
		_exchangesParameterTypes.put(COMMON_FINELOCALIZATION_MODE.toUpperCase(), Integer.class);
		// Unlike the string-encoded poses above, the initial offset is registered as a Pose
		// object.
		_exchangesParameterTypes.put(COMMON_INITIAL_OFFSET.toUpperCase(), Pose.class);
		_exchangesParameterTypes.put(COMMON_FINELOCALIZATION_VALID.toUpperCase(), Boolean.class);

		_exchangesParameterTypes.put(COMMON_CALIBRATELASER_RESULT.toUpperCase(), String.class);
		_exchangesParameterTypes.put(COMMON_CALIBRATEODOMETRY_RESULT.toUpperCase(), String.class);
		
		// The constant is already upper case, so it is stored without conversion.
		_exchangesParameterTypes.put(COMMON_FIND_AND_REACH_STATE, String.class);
		
		// These mixed-case constants are stored as COUPLERFRONTSTATE and COUPLERREARSTATE.
		addExchangeParameterType(SERVICEAGV_COUPLER_FRONT_STATE, String.class);
		addExchangeParameterType(SERVICEAGV_COUPLER_REAR_STATE, String.class);
	}

	protected NavActionExchangeTypes()
	{
	}
}
