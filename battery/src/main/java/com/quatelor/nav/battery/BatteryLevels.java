package com.quatelor.nav.battery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents an ordered set of levels which can be used to categorize the battery health of a
 * mobile robot. The first level must have a threshold of 0.0 and the second threshold of the last
 * level must be 1.0. The thresholds of all levels must be greater than that of the previous level.
 * Thresholds cannot be repeated or skipped.
 */
public class BatteryLevels {
  /**
   * Represents a battery level with a minimum maximum threshold. If the battery level for a
   * particular robot is within the threshold values, then the battery level of the robot is equal
   * to this level.
   */
  public class BatteryLevel {
    /** The predefined battery level of low. */
    public static final String LOW = "LOW";

    /** The predefined battery level of mid. */
    public static final String MID = "MID";

    /** The predefined battery level of high. */
    public static final String HIGH = "HIGH";

    /** Name of the battery level. */
    private final String _name;

    /** Smallest battery level within this category. */
    private final double _min;

    /** Greatest battery level within this category. */
    private final double _max;

    /**
     * Creates a battery level.
     *
     * @param name an arbitrary name of the level
     * @param min the smallest battery level within this level
     * @param max the largest battery level within this level
     */
    private BatteryLevel(final String name, final double min, final double max) {
      _name = name;
      _min = min;
      _max = max;
    }

    /** Gets the name of this level. */
    public String getName() {
      return _name;
    }

    /**
     * Gets the largest battery level within this level. This is the largest number just before the
     * next highest level.
     */
    public double getUpperThreshold() {
      return _max;
    }

    /** Gets the smallest battery level within this level. */
    public double getLowerThreshold() {
      return _min;
    }

    @Override
    public String toString() {
      return _name;
    }
  }

  /** The ordered levels used. */
  private final List<BatteryLevel> _levels;

  /**
   * Creates the levels from parallel lists of names and thresholds.
   *
   * @param levelNames name of each level
   * @param thresholds bounding thresholds of the levels, one element longer than {@code
   *     levelNames}; level {@code i} spans from element {@code i} to element {@code i + 1}
   */
  private BatteryLevels(final List<String> levelNames, final List<Double> thresholds) {
    final List<BatteryLevel> levels = new ArrayList<>(levelNames.size());
    for (int i = 0; i < levelNames.size(); i++) {
      // Level i takes thresholds i and i + 1, so it shares its lower bound with the upper bound of
      // the level before it. The builder's initial 0.0 makes the thresholds list exactly one
      // longer than the names list.
      levels.add(new BatteryLevel(levelNames.get(i), thresholds.get(i), thresholds.get(i + 1)));
    }

    // Make immutable
    _levels = Collections.unmodifiableList(levels);
  }

  /**
   * Gets the appropriate level for a given state of charge.
   *
   * @param stateOfCharge current state of charge [0.0, 1.0]
   * @return appropriate level, or the highest level if the stateOfCharge is higher than all levels
   */
  public BatteryLevel getLevelFor(final double stateOfCharge) {
    for (final BatteryLevel l : _levels) {
      // The comparison is inclusive, so a charge exactly on a boundary belongs to the lower level.
      // With thresholds 0.0, 0.2, 0.6 and 1.0, a charge of 0.2 maps to the first level and 0.21 to
      // the second. Values below 0.0 also map to the first level.
      if (stateOfCharge <= l.getUpperThreshold()) {
        return l;
      }
    }

    // This is reached only for a charge above every upper threshold (above 1.0 for built
    // instances) or for NaN, which fails every comparison. The list is never empty here, because
    // build() rejects a builder with no levels.
    return _levels.get(_levels.size() - 1);
  }

  /**
   * Gets the levels used.
   *
   * @return ordered levels used, never returns null
   */
  public List<BatteryLevel> getLevels() {
    // The list is unmodifiable, so callers cannot reorder or change the levels.
    return _levels;
  }

  /** Creates a default builder for new instances. */
  public static BatteryLevelsBuilder newBuilder() {
    return new BatteryLevelsBuilder();
  }

  /** Creates a builder which is preconfigured with this instance. */
  public BatteryLevelsBuilder toBuilder() {
    final BatteryLevelsBuilder builder = new BatteryLevelsBuilder();
    for (final BatteryLevel l : _levels) {
      // Only upper thresholds are replayed. Each lower bound follows from the level before it, and
      // the first comes from the builder's initial 0.0.
      builder.addLevel(l.getName(), l.getUpperThreshold());
    }

    return builder;
  }

  /** Builder pattern for {@link BatteryLevels}. */
  public static class BatteryLevelsBuilder {
    /** Internal mutable level names list. */
    private List<String> _names;

    /** Internal mutable thresholds list. */
    private List<Double> _thresholds;

    /** Creates a default builder with an initial level starting at 0.0. */
    public BatteryLevelsBuilder() {
      _names = new ArrayList<>();
      _thresholds = new ArrayList<>();

      // Need one initial level starting at 0.0
      _thresholds.add(0.0);
    }

    /**
     * Appends a level to this order level set. The level threshold must be larger than all previous
     * levels.
     *
     * @param name identifying arbitrary name of level, never null
     * @param threshold upper threshold of level, must be larger than all previous levels
     * @throws IllegalArgumentException if threshold is not larger than all previous levels
     */
    public BatteryLevelsBuilder addLevel(final String name, final double threshold) {
      // With no levels yet, this is the initial 0.0, so the first level's threshold must be above
      // 0.0.
      final double previousThreshold = _thresholds.get(_thresholds.size() - 1);
      if (threshold <= previousThreshold) {
        throw new IllegalArgumentException(
            "Threshold of " + threshold + " is not larger than previous threshold of " + previousThreshold);
      }

      // Once a level reaches 1.0, every later threshold fails one of these two checks. No level
      // can follow it.
      if (threshold > 1.0) {
        throw new IllegalArgumentException(
            "Threshold of " + threshold + " is larger than 1.0");
      }

      _names.add(name);
      _thresholds.add(threshold);
      return this;
    }

    /**
     * Adds a level with maximum threshold so the full battery can be represented.
     *
     * @param name identifying arbitrary name of level, never null
     * @throws IllegalArgumentException if the previous level already meets the maximum threshold of
     *     1.0
     */
    public BatteryLevelsBuilder addMaximumLevel(final String name) {
      // This fails if the last level already ends at 1.0.
      return addLevel(name, 1.0);
    }

    /**
     * Removes the highest order level.
     *
     * @throws IllegalArgumentException if no level is present
     */
    public BatteryLevelsBuilder removeLevel() {
      // A size of 1 means only the initial 0.0 bound is left, and it is never removed.
      if (_thresholds.size() == 1) {
        throw new IllegalArgumentException("No level left to remove");
      }

      _names.remove(_names.size() - 1);
      _thresholds.remove(_thresholds.size() - 1);
      return this;
    }

    /**
     * Sets the new threshold for an established level.
     *
     * @param levelName name of the established level, never null
     * @param newThreshold new threshold of the level
     * @throws IllegalArgumentException if no level of that name exists, the new threshold is not
     *     larger than the threshold of the previous level, not smaller than the threshold of the
     *     next level or larger than 1.0
     */
    public BatteryLevelsBuilder setThreshold(final String levelName, final double newThreshold) {
      // Names are not checked for duplicates, so only the first level with a matching name is
      // changed.
      for (int i = 0; i < _names.size(); i++) {
        if (levelName.equals(_names.get(i))) {
          // thresholds[i] is the lower bound of level i, and its upper bound is at i + 1.
          final double previousThreshold = _thresholds.get(i);
          if (newThreshold <= previousThreshold) {
            throw new IllegalArgumentException(
                "Threshold of " + newThreshold + " must be larger than previous threshold of " + previousThreshold);
          }

          if (newThreshold > 1.0) {
            throw new IllegalArgumentException(
                "Threshold of " + newThreshold + " must be less than or equal to 1.0");
          }

          if (i + 2 < _thresholds.size() && newThreshold >= _thresholds.get(i + 2)) {
            throw new IllegalArgumentException(
                "Threshold of " + newThreshold + " must be smaller than next threshold of " + _thresholds.get(i + 2));
          }

          _thresholds.set(i + 1, newThreshold);
          return this;
        }
      }

      throw new IllegalArgumentException("No level with name " + levelName + " exists");
    }

    /**
     * Sets the name of an established level.
     *
     * @param levelName current name of the established level, never null
     * @param newLevelName new name of the level, never null
     * @throws IllegalArgumentException if no level of that name exists
     */
    public BatteryLevelsBuilder setName(final String levelName, final String newLevelName) {
      for (int i = 0; i < _names.size(); i++) {
        if (levelName.equals(_names.get(i))) {
          _names.set(i, newLevelName);
          return this;
        }
      }

      throw new IllegalArgumentException("No level with name " + levelName + " exists");
    }

    /**
     * Recovers the built battery level instance.
     *
     * @throws IllegalStateException if the threshold of the highest level is below 1.0
     */
    public BatteryLevels build() {
      final double highestThreshold = _thresholds.get(_thresholds.size() - 1);
      // addLevel rejects thresholds above 1.0, so passing this check means the last threshold is
      // exactly 1.0.
      if (highestThreshold < 1.0) {
        throw new IllegalStateException(
            "Threshold of highest level is "
                + highestThreshold
                + " but must be 1.0");
      }

      // The constructor copies each value into new BatteryLevel objects, so later changes to this
      // builder do not alter the built instance.
      return new BatteryLevels(_names, _thresholds);
    }
  }
}
