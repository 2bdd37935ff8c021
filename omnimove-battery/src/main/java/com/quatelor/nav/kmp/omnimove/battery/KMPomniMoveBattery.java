package com.quatelor.nav.kmp.omnimove.battery;

/**
 * Access to the KMP omniMove battery data. This interface provides the actual
 * state of the battery with information about the charge and internal health.
 * 
 */
public interface KMPomniMoveBattery
{

    /**
     * Gets information about the battery from the KMP
     * 
     * @return current battery state
     */
    KMPomniMoveBatteryInfo getBatteryInfo();
}
