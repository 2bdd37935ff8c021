/*
 * Marker type with no members that both manager execute methods accept.
 */
package com.quatelor.nav.maintenance.action;

public interface MaintenanceAction {
}
