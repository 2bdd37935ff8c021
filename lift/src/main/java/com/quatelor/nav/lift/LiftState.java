package com.quatelor.nav.lift;

import com.quatelor.nav.lift.lang.Messages;

/**
 * Describes the state of the lift.
 */
public enum LiftState {

    /**
     * Lift is working.
     */
    WORKING("LiftState.working"),
    /**
     * Lift is working but has issues.
     */
    WARNING("LiftState.warning"),
    /**
     * There is some error on the lift.
     */
    ERROR("LiftState.error"),
    /**
     * State of the lift is unknown.
     */
    UNKNOWN("LiftState.unknown");

    private final String _displayName;

    /**
     * Construct an {@link LiftState} instance associated with specified display name.
     *
     * @see #getDisplayName()
     */
    private LiftState(String displayNameKey) {
        // This is resolved once, when the enum is initialised, in the locale current then. Later
        // locale changes do not alter it, and a missing key leaves the raw key as display name.
        this._displayName = Messages.getString(displayNameKey);
    }

    /**
     * Returns display name of the underlying enum constant. Use {@link #name()} and {@link #valueOf(String)} to persist and reload enum constants.
     */
    public String getDisplayName() {
        return _displayName;
    }
}
