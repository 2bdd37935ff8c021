package com.quatelor.nav.fleet.graph.properties;

/**
 * Specifies the translative and rotative accuracy for the robot pose when it
 * reaches a node.
 *
 */
public class NodeAccuracy extends AbstractProperty {
  private static final long serialVersionUID = -3340834037750996596L;
  /**
   * The default "0.01, 1" means a translation of 0.01 and a rotation of 1 degree. The field's
   * initial value matches the annotation default.
   */
  @EditableParameter(
      accessorName = "Accuracy",
      defaultValue = "0.01, 1")
  private String _accuracy = "0.01, 1";

    /**
     * returns the string representation of the accuracy parameter.
     *
     * @return the string representation of the accuracy parameter
     */
  public String getAccuracy() {
    return _accuracy;
  }

    /**
     * sets the accuracy parameter of the node.
     *
     * @param accuracy string of the form "{translative}, {rotative in degrees}"
     */
  public void setAccuracy(final String accuracy) {
    _accuracy = accuracy;
    fireChanged();
  }

    /**
     * returns the translative accuracy of the node. if the parameter is not
     * defined, returns null.
     *
     * @return the translative accuracy of the node, or null if no parameter is defined
     */
  public Double getAccuracyTrans() {
    return tryGetParamFromString(0, _accuracy, 2);
  }

    /**
     * returns the rotative accuracy of the node. if the parameter is not
     * defined, returns null.
     *
     * @return the rotative accuracy of the node in rad
     */
  public Double getAccuracyRot() {
    Double goalAccRot = tryGetParamFromString(1, _accuracy, 2);
    if (goalAccRot == null) {
      return null;
    }
    // The string holds degrees, so the default 1 becomes about 0.01745 radians.
    return Math.toRadians(goalAccRot);
  }

  @Override
  public String toString() {
    return _accuracy;
  }

  @Override
  public String getValueToDisplay() {
    return _accuracy;
  }
}
