package com.quatelor.nav.provider.robotcomm;

import java.util.Random;

/**
 * Encoders for the parameter strings sent with commands and requests.
 */
public final class CommandOrRequestHelper {

    /** Delimiter for command parameters */
    private static final String PARAM_SEP = ";";

    /**
     * <code>private</code> CC because only static methods are provided.
     */
    private CommandOrRequestHelper() {
    }

    /**
     * Creates a cc request for navigation from the given parameters
     *
     * @param actionCmd
     *            action command
     * @param exclusiveSkill
     *            skill mode
     * @return action cc request
     */
    public static String getActionParameterEncoded(String actionCmd, boolean exclusiveSkill) {
        StringBuilder sb = new StringBuilder();
        // actionCmd is appended as is, with no separator before it. For example, "A;" and true
        // give "A;ExclusiveSkill=true;". A null command appends "null".
        sb.append(actionCmd).append("ExclusiveSkill=").append(exclusiveSkill).append(PARAM_SEP);
        return sb.toString();
    }

    /**
     * Creates a CC request for the laser scanner
     *
     * @param numLaserScans
     *            maximum number of laser scans to receive upon this request
     * @return laser scan cc request
     */
    public static String getLaserScanParameterEncoded(int numLaserScans) {
        return String.valueOf(numLaserScans);
    }

    /**
     * Creates a CC request for the trajectory data
     *
     * @return trajectory data cc request
     */
    public static String getTrajectoryParameterEncoded() {
        // The trajectory request always carries "0".
        return String.valueOf(0);
    }

    /**
     * Common random generator.
     */
    private static final Random RND = new Random();

    /**
     * <code>static</code> because this is global random generator.
     *
     * @return CC Request random generator
     */
    public static Random getRandom() {
        // One shared instance for the whole JVM; callers do not each create their own.
        return RND;
    }
}
