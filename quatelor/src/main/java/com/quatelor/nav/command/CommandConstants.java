/*
 * Holds the key strings under which command settings are stored in parameter maps, plus two
 * default sigma values. Keys match exactly, so changing a value changes the stored name.
 * AbstractCommand uses DESCRIPTION_PARAMETER, Action and Motion use TIMEOUT, and Motion keeps its
 * XYTheta speed limits under the REL_* and ABS_* keys.
 */
package com.quatelor.nav.command;

public final class CommandConstants {

	/**
	 * Private constructor: the class only carries constants and cannot be instantiated from
	 * outside.
	 */
	private CommandConstants() {
	}

	public static final String DESCRIPTION_PARAMETER = "CommandDescription";

	public static final double DEFAULT_SIGMA_TRANS = 0.1;

	/**
	 * Five degrees expressed in radians, about 0.0873, as the rotational counterpart of
	 * DEFAULT_SIGMA_TRANS.
	 */
	public static final double DEFAULT_SIGMA_ROT = Math.toRadians(5);

	public static final String LOCALIZER_POSE = "LocalizerPose";

	public static final String SIGMA_TRANS = "SigmaTrans";

	public static final String SIGMA_ROT = "SigmaRot";

	public static final String CHANGEMAP_ID = "ChangeMapId";

	public static final String OBJECTS_ID = "ObjectsId";

	public static final String START_POSE = "startPose";

	public static final String GOAL_POSE = "goalPose";

	public static final String START_LOCATION = "startLocation";

	public static final String GOAL_LOCATION = "goalLocation";

	public static final String TIMEOUT = "timeout";

	public static final String REL_VELOCITY = "relVel";

	public static final String REL_ACCELERATION = "relAcc";

	public static final String REL_DECELERATION = "relDec";

	public static final String ABS_VELOCITY = "absVel";

	public static final String ABS_ACCELERATION = "absAcc";

	public static final String ABS_DECELERATION = "absDec";

	/**
	 * Ends with a slash, as VP_REC does, while CONDITION_TYPE, ACTION_TYPE, the MAX_DEV keys,
	 * MAX_REC_DIST and MAX_DELTA_ORI begin with one, so these pieces join around a middle segment
	 * into path-like keys such as "virtualLineRecover/" + segment + "/conditionType".
	 */
	public static final String VL_REC = "virtualLineRecover/";

	public static final String CONDITION_TYPE = "/conditionType";

	public static final String ACTION_TYPE = "/actionType";

	public static final String MAX_DEV_TRANS = "/maxDevTrans";

	public static final String MAX_DEV_ROT = "/maxDevRot";

	/**
	 * Unlike the slash-prefixed MAX_DEV keys, this key and the three below carry no slash and
	 * stand as complete names.
	 */
	public static final String MAX_TRACK_OFFSET_TRANS = "trackingAccuracyTranslational";

	public static final String MAX_TRACK_OFFSET_ROT = "trackingAccuracyRotational";

	public static final String GOAL_ACCURACY_TRANS = "goalAccuracyTranslational";

	public static final String GOAL_ACCURACY_ROT = "goalAccuracyRotational";

	public static final String OFF_PATH_CONDITION = "OffPath";

	public static final String OFF_START_POSE_CONDITION = "OffStartPose";

	public static final String NUM_CONDITIONS = "numConditions";

	public static final String OPTIMISATION_PROFILE = "profile";

	public static final String VIRTUAL_LINE = "virtualLine";

	public static final String ORIENTATION_MODE = "oriMode";

	public static final String ORIENTATIONS = "orientation";

	public static final String VIRTUAL_PATH = "virtualPath";

	public static final String VIRTUAL_PATH_BACKWARD = "backward";

	public static final String VP_REC = "splineRecover/";

	public static final String VIRTUAL_PATH_ID = "virtualPathId";

	public static final String VIRTUAL_PATH_NAME = "virtualPathName";

	public static final String VP_GOAL_ORIENTATION = "virtualPathGoalOrientation";

	public static final String VP_START_ORIENTATION = "virtualPathStartOrientation";

	public static final String MAX_REC_DIST = "/maxRecoveredDist";

	public static final String MAX_DELTA_ORI = "/maxDeltaOrientation";

	public static final String GRAPH_MOTION_MOTIONS = "graphMotionMotions";

	public static final String BLENDING_CART = "blendingCart";

	public static final String POSE_SOURCE = "poseSource";

	public static final String GOAL_FRAME = "goalFrame";

	public static final String TRACKING_MOTION_ALLOWED = "trackingMotionAllowed";

	public static final String RECOVER_CONDITIONS = "recoverConditions";

	public static final String RECOVER_ACTIONS = "recoverActions";

	public static final String QUEUEABLE_MOTION = "queueableMotion";

	public static final String SAFETY_AWARE = "safetyAware";
}
