/*
 * Node property for an absolute maximum deceleration. The rotation value is handed to the shared
 * superclass constructor, and toString puts a label in front of the superclass text.
 */
package com.quatelor.nav.fleet.graph.properties;

public class NodeMaxDecelerationAbs extends AbstractNodeMaxMotionAbsProperty {

  private static final long serialVersionUID = 1662468045294080519L;
  /**
   * Editing metadata: accessor RotationDeg, values strictly above zero (open interval), null
   * allowed, empty default.
   */
  @EditableParameter(accessorName = "RotationDeg", range = "]0.0;Infinity[", nullable = "true", defaultValue = "")
  private Double _dummyRotation;
  
  public NodeMaxDecelerationAbs(Double rotation) {
    super(rotation);
  }

  public NodeMaxDecelerationAbs() {
    super();
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("Node property Max Deceleration abs ").append(super.toString());
    return sb.toString();
  }

}
