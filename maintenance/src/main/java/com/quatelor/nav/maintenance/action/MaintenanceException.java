/*
 * Checked exception that a maintenance action throws when it fails, with a message and optionally
 * the underlying cause.
 */
package com.quatelor.nav.maintenance.action;

/**
 * The failure of a maintenance action.
 */
public class MaintenanceException extends Exception
{
    /**
     * A fixed value keeps the serialized form stable across recompiles.
     */
    private static final long serialVersionUID = 1L;

    public MaintenanceException(final String message)
    {
        super(message);
    }

    public MaintenanceException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
