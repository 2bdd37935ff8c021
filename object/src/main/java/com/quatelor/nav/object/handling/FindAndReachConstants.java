/*
 * Holds the string keys under which the find and reach commands store their settings in the
 * command parameter map. Setters write under a key and getters read back by the same key, so
 * copies rebuilt from the map keep every value.
 */
package com.quatelor.nav.object.handling;

/**
 * Constants related to the find and reach family of commands.
 */
public final class FindAndReachConstants
{
    /**
     * Default constructor must not be used to create an object of this utility class.
     */
    private FindAndReachConstants()
    {
    }

    // Input arguments
    public static final String DETECTION_MODEL = "detectionModel";

    /**
     * Read and written as a Pose by both the approach-only command and the full find, approach and
     * reach command.
     */
    public static final String APPROACH_POSE = "appraochPose";

    public static final String GOAL_POSE = "goalPose";

    public static final String ORIENTATION = "orientation";

    // Parameters for optional behaviors
    public final static String SKIP_FIND_NAME = "skipFind";

    /**
     * Read and written as booleans through the parameter helper of the full command.
     */
    public final static String SKIP_APPROACH_NAME = "skipApproach";

    public final static String SKIP_REACH_NAME = "skipReach";

    /**
     * Put together with the skip-find flag: true when an approximate pose is given, false when a
     * pose and deviation only bound the search.
     */
    public final static String FIND_OBJECT_POSE_NAME = "findObjectPose";

    // Parameters for find behavior
    public final static String FIND_DETECTION_FILTER_NAME = "findDetectionFilter";

    /**
     * Holds the maximum number of detection attempts; the setter rejects values below 1.
     */
    public final static String FIND_MAX_RETRIES_NAME = "findMaxRetries";
    
    public final static String FIND_MIN_SCORE_NAME = "findScoreMin";
    
    public final static String FIND_POSE_MIN_X_NAME = "findPoseMinX";
    
    public final static String FIND_POSE_MIN_Y_NAME = "findPoseMinY";

    public final static String FIND_POSE_MIN_THETA_NAME = "findPoseMinTheta";

    public final static String FIND_POSE_MAX_X_NAME = "findPoseMaxX";
    
    public final static String FIND_POSE_MAX_Y_NAME = "findPoseMaxY";

    public final static String FIND_POSE_MAX_THETA_NAME = "findPoseMaxTheta";

    // Parameters for approach behavior
    public final static String APPROACH_MAX_VEL_NAME = "approachMaxVel";
    
    /**
     * Both approach overrides hold a fraction in (0, 1], checked by their setters; the reach keys
     * below follow the same rules.
     */
    public final static String APPROACH_MAX_ACC_NAME = "approachMaxAcc";
    
    public final static String APPROACH_ACCURACY_TRANS_NAME  = "approachAccuracyTrans";
    
    public final static String APPROACH_ACCURACY_ROT_NAME = "approachAccuracyRot";
    
    /**
     * An integer that its setter requires to be greater than 0.
     */
    public final static String APPROACH_TIMEOUT_NAME = "approachTimeout";

    // Parameters for reach behavior
    public final static String REACH_MAX_VEL_NAME = "reachMaxVel";

    public final static String REACH_MAX_ACC_NAME = "reachMaxAcc";

    public final static String REACH_ACCURACY_TRANS_NAME = "reachAccuracyTrans";

    public final static String REACH_ACCURACY_ROT_NAME = "reachAccuracyRot";

    public final static String REACH_TIMEOUT_NAME = "reachTimeout";
}
