/*
 * Checks that an action built from only a destination path reports that path and an empty,
 * non-null array of additional database names, and that names given after the path are returned in
 * the order given.
 */
package com.quatelor.nav.maintenance.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BackupDatabaseActionTest
{
    @Test
    public void additionalDatabasesDefaultToNone()
    {
        final BackupDatabaseAction mainOnly = new BackupDatabaseAction("backup.zip");
        assertEquals("backup.zip", mainOnly.getDestinationFilePath());
        assertEquals(0, mainOnly.getAdditionalDBnames().length);
        assertArrayEquals(new String[] {"runtime", "config"},
            new BackupDatabaseAction("backup.zip", "runtime", "config").getAdditionalDBnames());
    }
}
