package com.quatelor.nav.battery;

import com.quatelor.nav.robot.MobileRobot;

/** Allows monitoring of when the battery level of a mobile robot has changed. */
public interface BatteryListener {
  /**
   * Called when the {@link BatteryLevels.BatteryLevel battery level} of a {@link MobileRobot}
   * changes.
   *
   * @param robot the robot whose battery level has changed, not null
   * @param oldLevel the previous battery level, non null
   * @param newLevel the new battery level, non null
   */
  void onBatteryLevelChanged(
      MobileRobot robot, BatteryLevels.BatteryLevel oldLevel, BatteryLevels.BatteryLevel newLevel);
}
