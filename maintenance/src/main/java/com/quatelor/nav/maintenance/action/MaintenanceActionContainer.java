/*
 * Lets callers check whether an action has finished and whether it failed, and read its error.
 */
package com.quatelor.nav.maintenance.action;

public interface MaintenanceActionContainer {

	boolean isFinished();

	boolean hasError();

	MaintenanceException getError();
}
