package com.quatelor.nav.fleet.graph.properties;

/**
 * Specifies the maximum deceleration for a robot on a given edge.
 *
 */
public class MaxDeceleration extends AbstractProperty {
  private static final long serialVersionUID = 2891528145107453686L;
  /**
   * Both ends of the range are included. The default 1.0 matches the no-argument constructor.
   */
  @EditableParameter(
      accessorName = "MaxDeceleration",
      range = "[0.0;1.0]",
      defaultValue = "1.0")
  private Double _maxDec;

  /**
   * Constructs properties with given maximum deceleration value.
   *
   * @param maxDec the maximum deceleration value
   */
  public MaxDeceleration(final double maxDec) {
    _maxDec = maxDec;
  }

  /**
   * Constructor for property with default maximum deceleration.
   */
  public MaxDeceleration() {
    this._maxDec = 1.0;
  }

  /**
   * Returns the currently set maximum deceleration in m/s^2 (relative to what
   * the robot can output).
   *
   * @return maximum deceleration in m/s^2
   */
  public Double getMaxDeceleration() {
    return _maxDec;
  }

  /**
   * Sets or changes the maximum deceleration for this property (m/s^2).
   *
   * @param value the new value of property
   */
  public void setMaxDeceleration(final Double value) {
    // The setter does no range check. Accessor.checkValue does that before setting.
    this._maxDec = value;
    fireChanged();
  }

  @Override
  public String toString() {
    return Double.toString(this._maxDec);
  }

  /**
   * The method shall parse the given string as a property of MaxDeceleration.
   * The value of the method shall be composed so that {@link ParseUtil} can
   * parse it.
   *
   * @param value the string representation of the MaxDeceleration
   * @return a new instance of the MaxDeceleration parsed from the string
   */
  public static MaxDeceleration parse(final String value) {
    // Values outside the range are accepted here. Non-numeric text throws NumberFormatException.
    return new MaxDeceleration(Double.parseDouble(value));
  }

  @Override
  public String getValueToDisplay() {
    return Double.toString(_maxDec);
  }

}
