package com.quatelor.nav.battery;

import com.quatelor.nav.robot.MobileRobot;

import java.util.Collection;

/** A manager for robot battery. */
public interface BatteryManager {
  /** Resets all battery levels. */
  void reset();

  /**
   * Sets the battery levels for all robots.
   *
   * @param levels the battery levels, not null
   */
  void setBatteryLevels(BatteryLevels levels);

  /** Resets the battery levels for all robots to the defaults. */
  void resetBatteryLevels();

  /** Gets the battery levels for all robots. */
  BatteryLevels getBatteryLevels();

  /**
   * Sets the battery levels for a robot.
   *
   * @param robot the robot whose battery will be customized, not null
   * @param levels the battery levels, not null
   */
  void setBatteryLevels(MobileRobot robot, BatteryLevels levels);

  /**
   * Resets the battery levels for a robot to the defaults.
   *
   * @param robot the robot whose battery levels will be reset, not null
   */
  void resetBatteryLevels(MobileRobot robot);

  /**
   * Gets the battery levels for a robot.
   *
   * @param robot the robot to query, not null
   * @return not null. if no customized battery level is found for the robot then the default battery
   *         levels are returned
   */
  BatteryLevels getBatteryLevels(MobileRobot robot);

  /**
   * Gets the battery level of a robot.
   *
   * @param robot the robot to query, not null
   * @return the battery level, not null
   */
  BatteryLevels.BatteryLevel getBatteryLevel(MobileRobot robot);

  /**
   * Gets all registered robots with a certain battery level.
   *
   * @param levelName the name of the battery level of the robots to return, not null
   * @return not null
   */
  Collection<MobileRobot> getRobotsWithLevel(String levelName);

  /**
   * Registers a battery listener.
   *
   * @param listener not null
   */
  void addBatteryListener(BatteryListener listener);

  /**
   * Unregisters a battery listener.
   *
   * If the provided argument is not already registered, no change will happen.
   *
   * @param listener not null
   */
  void removeBatteryListener(BatteryListener listener);
}
