package com.quatelor.nav.fleet.graph.properties;

/**
 * Specifies the maximum acceleration for a robot on a given edge.
 *
 */
public class MaxAcceleration extends AbstractProperty {
  private static final long serialVersionUID = 2891528145107453686L;
  /**
   * Both ends of the range are included. The default 1.0 matches the no-argument constructor.
   */
  @EditableParameter(
      accessorName = "MaxAcceleration",
      range = "[0.0;1.0]",
      defaultValue = "1.0")
  private Double _maxAcc;

  /**
   * Constructs properties with given maximum acceleration value.
   *
   * @param maxAcc the maximum acceleration value
   */
  public MaxAcceleration(final double maxAcc) {
    _maxAcc = maxAcc;
  }

  /**
   * Constructor for property with default maximum acceleration.
   */
  public MaxAcceleration() {
    // This no-argument constructor is needed by constructObject.
    this._maxAcc = 1.0;
  }

  /**
   * Returns the currently set maximum acceleration in m/s^2 (relative to what the
   * robot can output).
   *
   * @return maximum acceleration in m/s^2
   */
  public Double getMaxAcceleration() {
    return _maxAcc;
  }

  /**
   * Sets or changes the maximum acceleration for this property (m/s^2).
   *
   * @param value the new value of property
   */
  public void setMaxAcceleration(final Double value) {
    this._maxAcc = value;
    // The setter does no range check. Accessor.checkValue does that before setting.
    fireChanged();
  }

  @Override
  public String toString() {
    return Double.toString(this._maxAcc);
  }

  /**
   * Returns an object to access this property of the given property holder and
   * robot type id.
   *
   * @param e the property holder that will be get for the property
   * @param robotTypeId id of the robot type that will be accessed
   * @return an object to access this property
   */
  public static MaxAcceleration get(final PropertyHolder e,
                                    final Integer robotTypeId) {
    // The lookup is by robot type id and by this class.
    return e.get(robotTypeId, MaxAcceleration.class);
  }

  /**
   * Sets or changes the maximum acceleration (m/s^2) for the given property
   * holder and robot type id.
   *
   * @param e the property holder that will be set for the property
   * @param robotTypeId id of the robot type that will be set
   * @param value the maximum acceleration will be set
   */
  public static void set(final PropertyHolder e,
                         final Integer robotTypeId,
                         final double value) {
    // A new instance is added each time; no existing instance is changed here.
    e.add(robotTypeId, new MaxAcceleration(value));
  }

  /**
   * The method shall parse the given string as a property of MaxAcceleration.
   * The value of the method shall be composed so that {@link ParseUtil} can
   * parse it.
   *
   * @param value the string representation of the MaxAcceleration
   * @return a new instance of the MaxAcceleration parsed from the string
   */
  public static MaxAcceleration parse(final String value) {
    // Values outside [0.0;1.0] are accepted, for example "2.5". Non-numeric text throws
    // NumberFormatException.
    return new MaxAcceleration(Double.parseDouble(value));
  }

  @Override
  public String getValueToDisplay() {
    return Double.toString(_maxAcc);
  }

}
