package com.quatelor.nav.robot;

import com.quatelor.nav.lang.Messages;

public enum SafetyState
{
    /**
     * System is safe
     */
    SAFE("SafetyState.safe"),

    /**
     * Warning field entered
     */
    WARNING_FIELD("SafetyState.warning"),

    /**
     * Protective field entered
     */
    PROTECTIVE_STOP("SafetyState.protective"),

    /**
     * Safety chain is open, but can be acknowledged
     */
    ACKNOWLEDGE_REQUIRED("SafetyState.acknowledgeRequired"),

    /**
     * Safety chain is open, and can not be acknowledged
     */
    EMERGENCY_STOP("SafetyState.emergency");

    private final String _displayName;

    private SafetyState(String displayName)
    {
        // The name is looked up once, when the enum class initializes, and kept in a final field,
        // so later message lookups never change it.
        _displayName = Messages.getString(displayName);
    }

    /**
     * Returns a printable name of this value.
     * 
     * @return display name.
     */
    public String getDisplayName()
    {
        return _displayName;
    }
}
