/*
 * Names the command container type for battery charging actions and adds no members.
 */
package com.quatelor.nav.kmp.battery;

import com.quatelor.nav.command.BasicCommandContainer;

public interface BatteryChargingActionContainer extends BasicCommandContainer<BatteryChargingAction> {

}
