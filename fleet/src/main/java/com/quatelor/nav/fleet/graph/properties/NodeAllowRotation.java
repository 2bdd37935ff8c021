package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.fleet.graph.properties.lang.Messages;

/**
 * If the Node is marked by this property then the robot can turn in this node when
 * some of the connected edges do not match.
 *
 */
public class NodeAllowRotation extends AbstractProperty {
  private static final long serialVersionUID = 6150670841814206356L;

  /**
   * Add NodeAllowRotation property to the given node.
   *
   * @param node the node for which the property will be added
   */
  public static void allow(final TopologyNode node) {
    // This property has no state; its presence alone marks rotation as allowed. Here it is added
    // without a robot type id.
    node.getProperties().add(new NodeAllowRotation());

  }

    /**
     * Add NodeAllowRotation property to the given node and robot type.
     *
     * @param node the node for which the property will be added
     * @param robotTypeId the robot type for which the property will be added
     */
  public static void allow(final TopologyNode node, final int robotTypeId) {
    // This entry is keyed by the given robot type id.
    node.getProperties().add(robotTypeId, new NodeAllowRotation());
  }

    /**
     * Removes NodeAllowRotation property from the given node.
     *
     * @param node the node for which the property will be removed
     */
  public static void forbid(final TopologyNode node) {
    node.getProperties().remove(NodeAllowRotation.class);
  }

  /**
   * Removes NodeAllowRotation property from the given node for the given robot type.
   *
   * @param node the node for which the property will be removed
   * @param robotTypeId the robot type for which the property will be removed
   */
  public static void forbid(final TopologyNode node, final int robotTypeId) {
    node.getProperties().remove(robotTypeId, NodeAllowRotation.class);
  }

  /**
   * Checks if the NodeAllowRotation property is set to the given node or not.
   *
   * @param node the node for which the property will be checked
   * @return true if the NodeAllowRotation property is set to the given node, false
   *     otherwise
   */
  public static boolean isAllowed(final TopologyNode node) {
    // Only presence is tested, since the instance carries no value.
    if (node.getProperties().get(NodeAllowRotation.class) != null) {
      return true;
    }
    return false;
  }

  /**
   * Checks if the NodeAllowRotation property is set with given robotTypeId to the
   * given node or not.
   *
   * @param node the node for which the property will be checked
   * @param robotTypeId the robot type for which the property will be checked
   * @return true if the NodeAllowRotation property is set to the given node, false
   *     otherwise
   */
  public static boolean isAllowed(final TopologyNode node,
                                  final int robotTypeId) {
    if (node.getProperties().get(robotTypeId, NodeAllowRotation.class) != null) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    // The text is constant because the property has no fields.
    return "NodeAllowRotation=true";
  }

  @Override
  public String getValueToDisplay() {
    return Messages.NodeAllowRotation_allowRotation;
  }
}
