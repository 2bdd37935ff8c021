/*
 * Declares two ways to run a maintenance action; each returns a container from which the action's
 * status and error are read.
 */
package com.quatelor.nav.maintenance;

import com.quatelor.nav.maintenance.action.MaintenanceAction;
import com.quatelor.nav.maintenance.action.MaintenanceActionContainer;

public interface MaintenanceManager {
	MaintenanceActionContainer execute(MaintenanceAction action);

	MaintenanceActionContainer executeAsync(MaintenanceAction action);
}
