/*
 * Maps each severity level to a stored text form and converts that text back into the matching
 * constant.
 */
package com.quatelor.nav.systemfailureevent;

/**
 * Severity level of a system failure.
 * 
 */
public enum SystemFailureLevel
{
    /**
     * failure was a error
     */
    ERROR("ERROR"),

    /**
     * failure was a warning
     */
    WARNING("WARNING");

    private String _systemFailureLevel;

    private SystemFailureLevel(final String failureLevel)
    {
        _systemFailureLevel = failureLevel;
    }

    public String getString()
    {
        return _systemFailureLevel;
    }

    /**
     * Checks each constant in declaration order and returns the first one whose stored text equals
     * the argument.
     */
    public static SystemFailureLevel fromString(final String levelString)
    {
        for (final SystemFailureLevel level : values())
        {
            // The match is case-sensitive, so "warning" finds nothing. Null input throws
            // NullPointerException here.
            if (levelString.equals(level.getString()))
            {
                return level;
            }
        }
        // Reached when no constant's text matches, for example for "Warning".
        throw new IllegalArgumentException("Could not create SystemFailureLevel from:" + levelString);
    }
}
