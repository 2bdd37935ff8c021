package com.quatelor.nav.provider.robotcomm;

/**
 * Defines the mode of the command or request.
 */
public enum CommandOrRequestType {
    /**
     * Move resource to given poses in world coordinates.
     */
    MOTION("0"),

    /**
     * Execute action on skill interface of the configured resource.
     */
    ACTION("10"),

    /**
     * Cancel execution of covered action ID.
     */
    CANCEL("11"),

    /**
     * Stops velocity with deceleration limit to zero as soon as possible.
     */
    STOP("20"),

    /**
     * Request READY for laser scanner data.
     */
    LASERSCAN("0"),

    /**
     * Enables the streaming for trajectory data.
     */
    TRAJECTORYDATA_ENABLE("1"),

    /**
     * Disables the streaming for trajectory data.
     */
    TRAJECTORYDATA_DISABLE("2"),

    /**
     * Enables the pause mode of AGV
     */
    PAUSE("4"),

    /**
     * Disables the pause mode of AGV
     */
    UNPAUSE("5");

    /**
     * encoded command
     */
    private String _commandOrRequestType;

    /**
     * @param commandOrRequestType encoded command
     */
    CommandOrRequestType(String commandOrRequestType) {
        // Codes are not unique across constants: MOTION and LASERSCAN both use "0". The code alone
        // cannot identify the constant.
        this._commandOrRequestType = commandOrRequestType;
    }

    /**
     * @return encoded command
     */
    public String getCommandOrRequestType() {
        // Returns the wire code, not the enum constant.
        return _commandOrRequestType;
    }

}
