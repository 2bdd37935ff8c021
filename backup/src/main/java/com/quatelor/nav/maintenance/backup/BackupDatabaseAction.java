package com.quatelor.nav.maintenance.backup;

import com.quatelor.nav.maintenance.action.MaintenanceAction;

/**
 * Maintenance action to backup the database.
 *
 */
public class BackupDatabaseAction implements MaintenanceAction
{
    /**
     * File path where the database backup archive is located.
     */
    private String _destinationFilePath;
    /**
     * Empty, not null, when the constructor gets no extra names; null only if a null array is
     * passed explicitly.
     */
    private String[] _additionalDBnames;

    /**
     * Construct a new maintenance action that backups the database.
     *
     * @param destinationFilePath the file path where the database backup archive is located
     * @param additionalDBnames   the names of the databases to backup additional to the main database
     */
    public BackupDatabaseAction(final String destinationFilePath, final String... additionalDBnames)
    {
        _destinationFilePath = destinationFilePath;
        // The array is stored as given, not copied, so later changes by the caller show through
        // here and in the getter.
        _additionalDBnames = additionalDBnames;
    }

    /**
     * Path of the file where the database backup archive is located.
     *
     * @return the destination file path
     */
    public String getDestinationFilePath()
    {
        return _destinationFilePath;
    }

    /**
     * Get the names of the databases to backup additional to the main database.
     *
     * @return array of additional database names
     */
    public String[] getAdditionalDBnames()
    {
        return _additionalDBnames;
    }
}
