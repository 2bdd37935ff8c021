package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.fleet.graph.properties.lang.Messages;

/**
 * Defines and changes the actions that are supported on the node and thus are
 * going to be performed when the robot reaches the node.
 * There is also possibility of defining shape restricting robot occupancy to the restricted
 * area on an edge that belongs to the node, related to the action.
 *
 */
public class NodeAction extends AbstractProperty {
  private static final long serialVersionUID = -3913294908743412393L;
  /**
   * The id starts as "" so a new action has an empty, non-null id.
   */
  @EditableParameter(accessorName = "ActionID")
  private String _id = "";
  /** Shape of restricted area that is related to this action.
   * This is set by calling {@link #setRestrictedAreaShape(String)} on this class. */
  @EditableParameter(accessorName = "RestrictedAreaShape", nullable = "true")
  private String _restrictedAreaShape = null;

    /**
     * Construct a property for nodeActions with an empty action id.
     */
    public NodeAction() {
    }

    /**
     * Constructs property for nodeActions with the given action id.
     *
     * @param id action id for a node
     */
  public NodeAction(final String id) {
    this._id = id;
  }

    /**
     * Constructs property for nodeActions with the given action id and restrictedAreaShape.
     *
     * @param id action id for a node
     * @param restrictedAreaShape shape of restricted area that is related to the given action
     */
    public NodeAction(final String id, final String restrictedAreaShape) {
        this._id = id;
        this._restrictedAreaShape = restrictedAreaShape;
    }

    /**
     * Returns the currently set nodeActionID.
     *
     * @return current action id
     */
  public String getActionID() {
    return _id;
  }

    /**
     * Sets actionId for nodeaction.
     *
     * @param id the new action id
     */
  public void setActionID(final String id) {
    this._id = id;
    fireChanged();
  }

    /**
     * Returns the String describing the area, which is used in the restricted area node action.
     *
     * @return Area described as String or null, if node action is not a restricted area action.
     */
    public String getRestrictedAreaShape() {
        return _restrictedAreaShape;
    }

    /**
     * Sets the String describing the area, which is used in the restricted area node action.
     *
     * @param restrictedAreaShape Area described as String.
     */
    public void setRestrictedAreaShape(final String restrictedAreaShape) {
        this._restrictedAreaShape = restrictedAreaShape;
        fireChanged();
    }

  @Override
  public String toString() {
    return _id;
  }

  @Override
  public String getValueToDisplay() {
    String ret = _id;
    // The prefixed form is used only when a shape is set; otherwise just the id is shown.
    if (_restrictedAreaShape != null) {
      ret = Messages.NodeAction_ActionID_abbreviation + ": " + _id;
      try {
        // Only the text between the first and the last double quote is shown, with each space
        // doubled. For a shape x "a b" y it shows "a  b". With fewer than two quotes the substring
        // throws, and the whole shape is shown instead.
        ret += ", " + Messages.NodeAction_RestrictedAreaShape_abbreviation + ": "
            + _restrictedAreaShape.substring(
            1 + _restrictedAreaShape.indexOf("\""),
            _restrictedAreaShape.lastIndexOf("\"")).replaceAll(" ","  ");
      } catch (Exception e) {
        ret += ", " + Messages.NodeAction_RestrictedAreaShape_abbreviation + ": " + _restrictedAreaShape;
      }
    }
    return ret;
  }

}
