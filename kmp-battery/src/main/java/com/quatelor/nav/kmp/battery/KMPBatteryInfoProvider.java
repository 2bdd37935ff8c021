/*
 * Supplies the current battery snapshot to callers that need charge and health data.
 */
package com.quatelor.nav.kmp.battery;

public interface KMPBatteryInfoProvider {
	public KMPBatteryInfo getKMPBatteryInfo();
}
