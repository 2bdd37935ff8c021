/*
 * Node property for an absolute maximum velocity. It passes the rotation to the shared superclass
 * and labels the superclass toString text.
 */
package com.quatelor.nav.fleet.graph.properties;

public class NodeMaxVelocityAbs extends AbstractNodeMaxMotionAbsProperty {

  private static final long serialVersionUID = -3393925390670323694L;

  /**
   * Editing metadata: accessor RotationDeg, strictly positive values, null allowed, empty default.
   */
  @EditableParameter(accessorName = "RotationDeg", range = "]0.0;Infinity[", nullable = "true", defaultValue = "")
  private Double _dummyRotation;

  public NodeMaxVelocityAbs(Double rotation) {
    super(rotation);
  }

  public NodeMaxVelocityAbs() {
    super();
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("Node property Max Velocity abs ").append(super.toString());
    return sb.toString();
  }

}
