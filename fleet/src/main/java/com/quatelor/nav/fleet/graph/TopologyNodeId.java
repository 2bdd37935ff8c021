package com.quatelor.nav.fleet.graph;

import com.quatelor.nav.fleet.graph.properties.DefaultPropertyHolder;
import com.quatelor.nav.fleet.graph.properties.NodeName;
import com.quatelor.nav.fleet.graph.properties.PropertyHolder;
import com.quatelor.nav.provider.util.ObjectMap;
import com.quatelor.nav.provider.util.ObjectMapWrapper;

/**
 * Id, name property and graph tags of a node. There is no equals or hashCode, so two references
 * with the same id are not equal.
 */
public abstract class TopologyNodeId {

  private final int _nodeId;
  private final PropertyHolder _properties = new DefaultPropertyHolder();
  private final ObjectMapWrapper<String> _tags = new ObjectMapWrapper<>();

  /**
   * Always returns a TopologyNode instance, as does withName.
   */
  public static TopologyNodeId withId(int nodeId) {
    return TopologyNode.withId(nodeId);
  }

  public static TopologyNodeId withName(String name) {
    return TopologyNode.withName(name);
  }

  /**
   * Constructor for a new node id as reference.
   *
   * @param nodeId
   *          the unique identifier for the node
   */
  protected TopologyNodeId(int nodeId) {
    _nodeId = nodeId;
    // Graph id defaults to 0, so getGraphId always finds a value; 0 means no graph id was given.
    TopologyHelper.setGraphId(_tags, TopologyGraph.INVALID_ID);
  }

  /**
   * Returns the unique identifier for the node.
   *
   * @return the node id
   */
  public int getId() {
    return _nodeId;
  }

  /**
   * Returns true if the node has a non-<code>null</code> name. Otherwise false
   * will be returned.
   *
   * @return true if the node has a non-<code>null</code> String name.
   */
  public boolean hasName() {
    final NodeName nodeName = _properties.get(NodeName.class);
    return nodeName != null;
  }

  /**
   * Tries to get the node's name.
   *
   * @return the name of the node
   * @see #hasName()
   */
  public String getName() {
    // Yields "no name" instead of null; use hasName to tell this apart from a node really named
    // "no name".
    return hasName() ? _properties.get(NodeName.class).getName() : "no name";
  }

  /**
   * Tries to get the graph id for the node.
   *
   * @return the id of the graph the node belongs to. Zero is the default id if
   *         no graph id is available.
   * @see #getGraphName()
   */
  public int getGraphId() {
    return TopologyHelper.getGraphId(_tags);
  }

  /**
   * Checks if the node has a non-<code>null</code> graph name. Otherwise false
   * will be returned.
   *
   * @return true if the node has a non-<code>null</code> graph name.
   */
  public boolean hasGraphName() {
    return TopologyHelper.hasGraphName(_tags);
  }

  /**
   * Tries to get the graph name for the node.
   *
   * @return the name of the graph the node belongs to or "no name" if no
   *         graph name is available.
   * @see #getGraphId()
   * @see #hasGraphName()
   */
  public String getGraphName() {
    // Same fallback as getName; check hasGraphName before trusting the result.
    return hasGraphName() ? TopologyHelper.getGraphName(_tags) : "no name";
  }

  /**
   * Creates a new node instance which represents this node in the given graph.
   *
   * @param graphId
   *          the graph id
   * @return a node instance in the given graph
   */
  public TopologyNodeId inGraph(int graphId) {
    // The copy keeps only the id and the name, not other properties or tags.
    TopologyNodeId node = TopologyNodeId.withId(getId());
    if (hasName()) {
      node.setName(getName());
    }

    TopologyHelper.setGraphId(node.getTags(), graphId);
    return node;
  }

  /**
   * Creates a new node instance which represents this node in the given graph.
   *
   * @param graphName
   *          the graph name
   * @return a node instance in the given graph
   */
  public TopologyNodeId inGraph(String graphName) {
    TopologyNodeId node = TopologyNodeId.withId(getId());
    if (hasName()) {
      node.setName(getName());
    }

    TopologyHelper.setGraphName(node.getTags(), graphName);
    return node;
  }

  @Override
  public String toString() {
    // The graph name is preferred over the id. For example, id 5 named "Dock" with graph id 0
    // gives "Dock (id: 5, graph: 0)".
    Object graphIdentifier = hasGraphName() ? getGraphName() : getGraphId();
    if (hasName()) {
      return getName() + " (id: " + getId() + ", graph: " + graphIdentifier + ")";
    }
    return getId() + " (graph: " + graphIdentifier + ")";
  }

  protected PropertyHolder getProperties() {
    return _properties;
  }

  protected ObjectMap<String> getTags() {
    return _tags;
  }

  /**
   * Sets the name of the node. Subsequent calls will replace the name.
   *
   * @param name
   *          change the name of the node
   */
  protected void setName(String name) {
    // The existing NodeName is updated in place, so the holder keeps a single name entry.
    NodeName nodeName = getProperties().get(NodeName.class);
    if (nodeName != null) {
      nodeName.setName(name);
    }
    else {
      getProperties().add(new NodeName(name));
    }
  }

}
