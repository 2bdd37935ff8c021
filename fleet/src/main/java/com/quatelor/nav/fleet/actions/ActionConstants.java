/*
 * Gathers the string keys, plus a few fixed string values, that name the entries of navigation
 * action metadata, grouped into general, motion, recovery, lift, duration, custom-action and wait
 * settings. Every member except the constructor is a public static final String.
 */
package com.quatelor.nav.fleet.actions;

/**
 * This class contains constants for different names, used inside the AGV-Meta data structures for navigation actions.
 * 
 * 
 */
public class ActionConstants
{
	/**
	 * Private and empty, so the class serves only as a holder of static constants.
	 */
	private ActionConstants() // no instances allowed
	{

	}

	//general
	public static final String ACTION_TYPE = "type";
	/**
	 * Keys for timing and for the graph and node an action starts from and ends at.
	 */
	public static final String ACTION_DURATION = "duration";
	public static final String ACTION_EARLIEST_START = "earliestStart";
	public static final String ACTION_SOURCE_GRAPH = "sourceGraph";
	public static final String ACTION_SOURCE_NODE = "sourceNode";
	public static final String ACTION_TARGET_GRAPH = "targetGraph";
	public static final String ACTION_TARGET_NODE = "targetNode";
	/**
	 * These six hold names of action kinds (virtual line, virtual path, autonomous motion, lift,
	 * custom node and custom edge) rather than field names.
	 */
	public static final String ACTION_TYPE_VL = "virtualLineMotion";
	public static final String ACTION_TYPE_VP = "virtualPathMotion";
	public static final String ACTION_TYPE_AM = "autonomousMotion";
	public static final String ACTION_TYPE_LIFT = "liftAction";
	public static final String ACTION_TYPE_CNA = "customNodeAction";
	public static final String ACTION_TYPE_CEA = "customEdgeAction";

	//motion
	public static final String ACTION_SOURCE_X = "sourceX";
	public static final String ACTION_SOURCE_Y = "sourceY";
	public static final String ACTION_TARGET_X = "targetX";
	public static final String ACTION_TARGET_Y = "targetY";
	/**
	 * Target orientation has two keys, one tied to the path and one tied to the map.
	 */
	public static final String ACTION_TARGET_ORI_PATH = "targetOriPath";
	public static final String ACTION_TARGET_ORI_MAP = "targetOriMap";
	public static final String ACTION_VELOCITY_OVERRIDE = "velocityOverride";
	public static final String ACTION_ACCELERATION_OVERIDE = "accelerationOverride";
	public static final String ACTION_DECELERATION_OVERRIDE = "decelerationOverride";
	public static final String ACTION_TRACKING_ACCURACY_TRANS = "trackingAccuracyTrans";
	public static final String ACTION_TRACKING_ACCURACY_ROT = "trackingAccuracyRot";
	public static final String ACTION_GOAL_ACCURACY_TRANS = "goalAccuracyTrans";
	public static final String ACTION_GOAL_ACCURACY_ROT = "goalAccuracyRot";
	public static final String ACTION_BLENDING_CART = "blendingCart";
	public static final String ACTION_ORIENTATION_MODE = "orientationMode";
	public static final String ACTION_ORIENTATION_MODE_VAR = "orientationModeVariable";
	public static final String ACTION_ORIENTATION_MODE_FIXED = "orientationModeFixed";
	public static final String ACTION_PATH_NAME = "virtualPathName";

	//recoveries
	public static final String ACTION_START_RECOVERY = "startRecovery";
	/**
	 * Each recovery has a translational and a rotational distance limit; path recovery adds a
	 * second pair whose values carry Rec in the name.
	 */
	public static final String ACTION_START_RECOVERY_TRANS = "startRecoveryMaxDistTrans";
	public static final String ACTION_START_RECOVERY_ROT = "startRecoveryMaxDistRot";
	public static final String ACTION_PATH_RECOVERY = "pathRecovery";
	public static final String ACTION_PATH_RECOVERY_TRANS = "pathRecoveryMaxDistTrans";
	public static final String ACTION_PATH_RECOVERY_ROT = "pathRecoveryMaxDistRot";
	public static final String ACTION_PATH_RECOVERY_REC_TRANS = "pathRecoveryMaxRecDistTrans";
	public static final String ACTION_PATH_RECOVERY_REC_ROT = "pathRecoveryMaxRecDistRot";

	//lift action
	public static final String ACTION_LIFT_COMMAND = "liftCommand";
	/**
	 * Unlike the neighbouring keys, these two are plain values: the directions a lift command can
	 * take.
	 */
	public static final String ACTION_LIFT_COMMAND_UP = "up";
	public static final String ACTION_LIFT_COMMAND_DOWN = "down";

	//duration
	public static final String ACTION_DURATION_SECONDS_D = "durationSecondsD";

	//custom actions
	public static final String ACTION_CUSTOM_ID = "customActionId";

	//wait after action
	public static final String ACTION_WAIT = "waitAfterAction";
}
