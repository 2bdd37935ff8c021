/*
 * Recover property for a node's start pose with a translational and a rotational distance limit.
 * Both constructors pass 0.0 for the last two superclass arguments, and display text comes from
 * the superclass.
 */
package com.quatelor.nav.fleet.graph.properties;

public class NodeStartPoseRecover extends AbstractRecoverProperty {

  private static final long serialVersionUID = -852283401496280021L;

  /**
   * The annotation defaults 0.5 and 5.0 are editing metadata; neither constructor uses them.
   */
  @EditableParameter(accessorName = "MaxDistTransM", range = "[0.0;Infinity]", defaultValue = "0.5")
  private Double _dummyMaxDistTransM;

  @EditableParameter(accessorName = "MaxDistRotDeg", range = "[0.0;180.0]", defaultValue = "5.0")
  private Double _dummyMaxDistRotDeg;

  public NodeStartPoseRecover() {
    // Every limit starts at zero.
    super(0.0, 0.0, 0.0, 0.0);
  }

  public NodeStartPoseRecover(final Double maxDistTransM, final Double maxDistRotDeg) {
    super(maxDistTransM, maxDistRotDeg, 0.0, 0.0);
  }

  @Override
  public String getValueToDisplay() {
    return getValueToDisplayRecover();
  }

}
