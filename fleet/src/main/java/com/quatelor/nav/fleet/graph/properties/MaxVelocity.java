package com.quatelor.nav.fleet.graph.properties;

/**
 * Specifies the maximum velocity relative to the default velocity which can be
 * configured on the robot for a robot on a given edge or node.
 *
 */
public class MaxVelocity extends AbstractProperty {
  private static final long serialVersionUID = -8650873305906396946L;
  /**
   * Both ends of the range are included. The default 1.0 matches the no-argument constructor.
   */
  @EditableParameter(
      accessorName = "MaxVelocity",
      range = "[0.0;1.0]",
      defaultValue = "1.0")
  private Double _maxVel;

  /**
   * Construct properties with given maximum velocity value.
   *
   * @param maxVel the maximum velocity value
   */
  public MaxVelocity(final double maxVel) {
    _maxVel = maxVel;
  }

  /**
   * Constructs properties with default maximum velocity 1.0.
   */
  public MaxVelocity() {
    // This no-argument constructor is needed by constructObject.
    this._maxVel = 1.0;
  }

  /**
   * Returns the currently set maximum velocity in m/s (relative to what the robot
   * can output).
   *
   * @return maximum velocity in m/s
   */
  public Double getMaxVelocity() {
    return _maxVel;
  }

  /**
   * Sets or changes the maximum velocity of the property to the given value
   * (m/s).
   *
   * @param value the new value of property
   */
  public void setMaxVelocity(final Double value) {
    this._maxVel = value;
    // The setter does no range check. Accessor.checkValue does that before setting.
    fireChanged();
  }

  @Override
  public String toString() {
    return Double.toString(this._maxVel);
  }

  /**
   * Returns an object to access this property of the given property holder and
   * robot type id.
   *
   * @param e the property holder that will be get for the property
   * @param robotTypeId id of the robot type that will be accessed
   * @return an object to access this property
   */
  public static MaxVelocity get(final PropertyHolder e,
                                final Integer robotTypeId) {
    // The lookup is by robot type id and by this class.
    return e.get(robotTypeId, MaxVelocity.class);
  }

  /**
   * Sets or changes the maximum velocity (m/s) for the given property holder and
   * robot type id.
   *
   * @param e the property holder that will be set for the property
   * @param robotTypeId id of the robot type that will be set
   * @param value the maximum velocity will be set
   */
  public static void set(final PropertyHolder e,
                         final Integer robotTypeId,
                         final double value) {
    // A new instance is added each time; no existing instance is changed here.
    e.add(robotTypeId, new MaxVelocity(value));
  }

  /**
   * The method shall parse the given string as a property of MaxVelocity. The
   * value of the method shall be composed so that {@link ParseUtil} can parse
   * it.
   *
   * @param value the string representation of the MaxVelocity
   * @return a new instance of the MaxVelocity parsed from the string
   */
  public static MaxVelocity parse(final String value) {
    // Values outside [0.0;1.0] are accepted, for example "2.5". Non-numeric text throws
    // NumberFormatException.
    return new MaxVelocity(Double.parseDouble(value));
  }

  @Override
  public String getValueToDisplay() {
    return Double.toString(_maxVel);
  }

}
