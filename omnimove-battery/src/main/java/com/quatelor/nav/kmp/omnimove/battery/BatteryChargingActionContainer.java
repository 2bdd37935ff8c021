package com.quatelor.nav.kmp.omnimove.battery;

import com.quatelor.nav.command.BasicCommandContainer;

/**
 * Container for {@link BatteryChargingAction}.
 * 
 */
public interface BatteryChargingActionContainer extends BasicCommandContainer<BatteryChargingAction>
{

}
