package com.quatelor.nav.fleet.graph.properties;

/**
 * Name property for nodes.
 * 
 */
public class NodeName extends AbstractProperty {

  private static final long serialVersionUID = -3340834037750996596L;

  /** Name of the node. */
  @EditableParameter(accessorName = "Name") private String _name;

  /**
   * Creates a name with empty name
   */
  public NodeName() {
    // An empty name, not null, so toString and getValueToDisplay never return null from this
    // constructor.
    _name = "";
  }

  /**
   * Creates a name with the given name.
   * 
   * @param name
   *          Name of the node, must not be {@code null}
   */
  public NodeName(final String name) {
    _name = name;
  }

  /**
   * Gives back the name of the node.
   * 
   * @return the name
   */
  public String getName() {
    return _name;
  }

  /**
   * Sets the name of the node.
   * 
   * @param name
   *          Name of the node, must not be {@code null}
   */
  public void setName(final String name) {
    _name = name;
    // The name is assigned before firing, so listeners read the new value.
    fireChanged();
  }

  @Override
  public String toString() {
    return _name;
  }

  @Override
  public String getValueToDisplay() {
    return _name;
  }

}
