package com.quatelor.nav.object.handling;

/**
 * The states of the find and reach object command execution.
 * 
 */
public enum FindAndReachState
{
    /**
     * The find and reach state is undefined
     */
    UNDEFINED(0, "Undefined"),
    
    /**
     * The find and reach state is tracking error due to lost tracked object
     */
    ERROR_LOST_TRACKED_OBJECT(1, "TrackingError"),
    
    /**
     * The find and reach state is preparing action
     */
    PREPARING_ACTION(5, "PreparingAction"),

    /**
     * The find and reach state is preparing action (error, general)
     */
    PREPARING_ACTION_ERROR(6, "PreparingActionError"),

    /**
     * The find and reach state is preparing action (error, timeout)
     */
    PREPARING_ACTION_ERROR_TIMEOUT(7, "PreparingActionErrorTimout"),

    /**
     * The find and reach state is find
     */
    FIND(10, "Find"),

    /**
     * The find and reach state is find (error, general)
     */
    FIND_ERROR(12, "FindError"),
    
    /**
     * The find and reach state is find (error, no object)
     */
    FIND_ERROR_NO_OBJECT(13, "FindErrorNoObject"),
    
    /**
     * The find and reach state is find (error, low score)
     */
    FIND_ERROR_LOW_SCORE(14, "FindErrorLowScore"),
    
    /**
     * The find and reach state is approach
     */
    APPROACH(20, "Approach"),

    /**
     * The find and reach state is approach (error, general)
     */
    APPROACH_ERROR(22, "ApproachError"),

    /**
     * The find and reach state is approach (error, timeout)
     */
    APPROACH_ERROR_TIMEOUT(23, "ApproachErrorTimeout"),

    /**
     * The find and reach state is reach
     */
    REACH(30, "Reach"),

    /**
     * The find and reach state is reach (error, general)
     */
    REACH_ERROR(32, "ReachError"),

    /**
     * The find and reach state is reach (error, timeout)
     */
    REACH_ERROR_TIMEOUT(33, "ReachErrorTimeout"),

    /**
     * The find and reach state is final action
     */
    FINAL_ACTION(40, "FinalAction"),

    /**
     * The find and reach state is final action (error, general)
     */
    FINAL_ACTION_ERROR(42, "FinalActionError"),

    /**
     * The find and reach state is final action (error, timeout)
     */
    FINAL_ACTION_ERROR_TIMEOUT(43, "FinalActionErrorTimout"),

    /**
     * The find and reach command is finished
     */
    FINISHED(50, "Finished");

    /**
     * IDs group the states by phase in steps of ten. The base state ends in 0, a general error in
     * 2 and a timeout in 3; for example APPROACH is 20, APPROACH_ERROR 22 and
     * APPROACH_ERROR_TIMEOUT 23. Lost tracking (1) and preparing action (5 to 7) sit below the
     * find group.
     */
    private Integer _id;

    /**
     * The readable name is what toString returns and what fromString compares against, not the
     * constant name.
     */
    private String _name;

    /**
     * Initialize a find and reach state.
     * 
     * @param id the integer ID of the find and reach state
     * @param name the user readable name of the find and reach state
     */
    private FindAndReachState(Integer id, String name)
    {
        _id = id;
        _name = name;
    }

    /**
     * Returns the user readable name of the find and reach state.
     */
    @Override
    public String toString()
    {
        return _name;
    }

    /**
     * Caches all possible states
     */
    private static FindAndReachState[] _types = values();

    /**
     * Returns the {@link FindAndReachState} value corresponding to the provided integer ID, or
     * {@link FindAndReachState#UNDEFINED} if it fails to do so.
     * 
     * @param id the integer ID of the find and reach state to return
     * 
     * @return the corresponding {@link FindAndReachState}
     */
    public static FindAndReachState fromId(Integer id)
    {
        // A linear scan over the cached array. An unknown or null id falls through to UNDEFINED,
        // since Integer.equals(null) is false.
        for (FindAndReachState type : _types)
        {
            if (type._id.equals(id))
                return type;
        }
        return UNDEFINED;
    }

    /**
     * Returns the {@link FindAndReachState} value corresponding to the provided name, or
     * {@link FindAndReachState#UNDEFINED} if it fails to do so.
     * 
     * @param name the user readable name of the find and reach state to return
     * 
     * @return the corresponding {@link FindAndReachState}
     */
    public static FindAndReachState fromString(String name)
    {
        for (FindAndReachState type : _types)
        {
            // The match is exact and case-sensitive against the readable name: "Find" gives FIND,
            // but "FIND" gives UNDEFINED. A null name throws a NullPointerException.
            if (name.equals(type._name))
                return type;
        }
        return UNDEFINED;
    }
}
