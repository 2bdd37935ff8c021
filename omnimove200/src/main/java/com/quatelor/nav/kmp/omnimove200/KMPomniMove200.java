package com.quatelor.nav.kmp.omnimove200;

import com.quatelor.nav.kmp.omnimove.battery.KMPomniMoveBattery;
import com.quatelor.nav.provider.BasicRobotType;
import com.quatelor.nav.robot.MobileRobot;
import com.quatelor.nav.robot.MobileRobotType;

/**
 * KMPomniMove 200 interface.
 * 
 * 
 */
public interface KMPomniMove200 extends MobileRobot, KMPomniMoveBattery {

	/** Type identifier. */
	public static final MobileRobotType TYPE = new BasicRobotType(18, "KMPOmniMove200");

}
