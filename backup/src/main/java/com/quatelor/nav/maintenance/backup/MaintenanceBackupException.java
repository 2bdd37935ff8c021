/*
 * Signals a failure during a backup, with constructors that only pass a message, and optionally a
 * cause, on to MaintenanceException.
 */
package com.quatelor.nav.maintenance.backup;

import com.quatelor.nav.maintenance.action.MaintenanceException;

/**
 * This class represents an exception during the backup process.
 */
public class MaintenanceBackupException extends MaintenanceException
{
    private static final long serialVersionUID = 7045793108011148103L;

    public MaintenanceBackupException(final String message)
    {
        super(message);
    }

    /**
     * Use this when wrapping a lower-level failure, so the original exception is handed on as the
     * cause.
     */
    public MaintenanceBackupException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
