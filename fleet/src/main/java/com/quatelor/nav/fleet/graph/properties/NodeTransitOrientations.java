package com.quatelor.nav.fleet.graph.properties;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Encapsulates a String to be set for a node: A comma separated list of orientations a robot should have while passing
 * the node.
 * 
 */
public class NodeTransitOrientations extends AbstractProperty {

  private static final long serialVersionUID = -3340834037750996596L;

  /** Comma separated orientations in degrees. */
  @EditableParameter(accessorName = "TransitOrientationsStr", defaultValue = "0")
  private String _orientations;

  /**
   * Creates a new property with the single orientation "0"
   */
  public NodeTransitOrientations() {
    // The string is stored in degrees. getTransitOrientations converts it to radians when it is
    // read.
    _orientations = "0";
  }

  /**
   * Gives back the comma separated string of orientations
   * 
   * @return String of orientations as comma separated values
   */
  public String getTransitOrientationsStr() {
    return _orientations;
  }

  /**
   * return the list of orientations
   * 
   * @return List of orientation values
   */
  public List<Double> getTransitOrientations() {
    // Example: "0,90" gives [0, π/2] after NavUtil.normalizeAngle. An empty string gives an empty
    // list. A non-numeric entry throws NumberFormatException.
    return ParseUtil.degreeToRads(ParseUtil.parseCommaSeparatedString(_orientations));
  }

  /**
   * Sets the string of orientations
   * 
   * @param orientationsStr
   *          String of orientations as comma separated values
   */
  public void setTransitOrientationsStr(final String orientationsStr) {
    // The string is stored as given and only parsed when getTransitOrientations is called.
    _orientations = orientationsStr;
    fireChanged();
  }

  /**
   * Sets the string of orientations
   * 
   * @param orientations
   *          List of orientations in radians
   */
  public void setTransitOrientationsStr(final List<Double> orientations) {
    // The input is in radians, but the stored form is in degrees with one decimal. Example: [π/2]
    // is stored as "90.0", so finer precision is lost.
    final List<Double> gradOris = new ArrayList<Double>();
    for (final Double radOri : orientations) {
      gradOris.add(Math.toDegrees(radOri));
    }
    _orientations = ParseUtil.getCommaSeparatedString(gradOris, 1);
    fireChanged();
  }

  @Override
  public String toString() {
    return _orientations;
  }

  @Override
  public String getValueToDisplay() {
    return _orientations;
  }

}
