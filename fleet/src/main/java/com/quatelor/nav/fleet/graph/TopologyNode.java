package com.quatelor.nav.fleet.graph;

import com.quatelor.nav.Position;
import com.quatelor.nav.fleet.graph.properties.CustomUserData;
import com.quatelor.nav.fleet.graph.properties.NodeName;
import com.quatelor.nav.fleet.graph.properties.NodePosition;
import com.quatelor.nav.fleet.graph.properties.Property;
import com.quatelor.nav.fleet.graph.properties.PropertyHolder;
import com.quatelor.nav.fleet.graph.properties.PropertyHolderListener;
import com.quatelor.nav.provider.util.ObjectMap;

/**
 * A {@link TopologyNode} is a node which is member of a {@link TopologyGraph}.
 */
public final class TopologyNode extends TopologyNodeId {

  private TopologyGraph _graph = null;
  private Listener _listener = null;

  /**
   * Creates a new node with the given id.
   * 
   * @param nodeId
   *          a unique identifier for the node
   * @return a new node instance
   */
  public static TopologyNode withId(int nodeId) {
    return new TopologyNode(nodeId);
  }

  /**
   * Creates a new node with the given name.
   * 
   * @param nodeName
   *          the name of the node
   * @return a new node instance
   */
  public static TopologyNode withName(String nodeName) {
    // Nodes made by name get id 0, so the name is what tells them apart.
    TopologyNode newNode = new TopologyNode(TopologyGraph.INVALID_ID);
    newNode.getProperties().add(new NodeName(nodeName));
    return newNode;
  }

  /**
   * Private constructor for a new node.
   * 
   * @param nodeId
   *          the unique identifier for the node
   */
  private TopologyNode(int nodeId) {
    super(nodeId);
  }

  @Override
  public PropertyHolder getProperties() {
    return super.getProperties();
  }

  @Override
  public ObjectMap<String> getTags() {
    return super.getTags();
  }

  /**
   * Tries to get the map id from the graph of this node.
   * 
   * @return the map id
   */
  public int getMapId() {
    // The graph's map id wins; the node's own tags are consulted only when the graph has none.
    if (_graph == null) {
      throw new IllegalStateException(
          "Node is not contained in any graph, no map id present.");
    }
    else if (TopologyHelper.hasMapId(_graph.getTags())) {
      return _graph.getMapId();
    }

    // node may be added temporary to graph (check if it has node edges)
    assert TopologyHelper.isTmpNode(getTags());
    return TopologyHelper.getMapId(getTags());
  }

  @Override
  public void setName(String name) {
    super.setName(name);
  }

  public Position getPosition() {
    // Requires a NodePosition property; get returns null when it is absent, and this call then
    // throws NullPointerException.
    return getProperties().get(NodePosition.class).get();
  }

  public String getCustomUserData() {
    if (getProperties().containsAny(CustomUserData.class)) {
      // Returns null when the node carries no CustomUserData.
      return getProperties().get(CustomUserData.class).getValue();
    }
    return null;
  }

  @Override
  public TopologyNode inGraph(int graphId) {
    // The copy keeps only the id and the name; other properties, tags and the owning graph are not
    // carried over.
    TopologyNode node = withId(getId());
    if (hasName()) {
      node.setName(getName());
    }

    TopologyHelper.setGraphId(node.getTags(), graphId);
    return node;
  }

  @Override
  public TopologyNode inGraph(String graphName) {
    TopologyNode node = withId(getId());
    if (hasName()) {
      node.setName(getName());
    }

    // The copy keeps the default graph id 0 set by the constructor alongside this graph name.
    TopologyHelper.setGraphName(node.getTags(), graphName);
    return node;
  }

  /**
   * Marks the node to be contained in the given graph.
   * 
   * @param graph
   *          the graph that contains the node
   */
  protected void setOwner(TopologyGraph graph) {
    // Only the first non-null owner is taken; later calls are ignored until resetOwner, so one
    // listener is registered at a time.
    if (_graph == null && graph != null) {
      _graph = graph;
      _listener = new Listener(_graph, this);
      getProperties().addPropertyHolderListener(_listener);
    }
  }

  /**
   * Removes the information about the containing graph.
   */
  protected void resetOwner() {
    // Clearing the owner lets a later setOwner attach the node to another graph.
    getProperties().removePropertyHolderListener(_listener);
    _graph = null;
    _listener = null;
  }

  /**
   * Forwards every property change on the node to the owning graph as a node event.
   */
  private static final class Listener implements PropertyHolderListener {

    private final TopologyGraph _graph;
    private final TopologyNode _node;

    /**
     * Creates a new listener instance.
     * 
     * @param graph
     *          the topology the node is associated with
     * @param node
     *          the node this listener is bounded to
     */
    Listener(TopologyGraph graph, TopologyNode node) {
      _graph = graph;
      _node = node;
    }

    @Override
    public void propertyAdded(PropertyHolder holder, Property property) {
      _graph.fireNodePropertyAdded(_node, property);
    }

    @Override
    @Deprecated
    public void propertyRemoved(PropertyHolder holder, Property property) {
      // Both removal overloads forward, so the graph is notified whichever one the holder calls.
      _graph.fireNodePropertyRemoved(_node, property);
    }

    @Override
    public void propertyRemoved(PropertyHolder holder, Property property,
        Integer robotTypeId) {
      _graph.fireNodePropertyRemoved(_node, property, robotTypeId);
    }

    @Override
    public void propertyChanged(PropertyHolder holder, Property property) {
      _graph.fireNodePropertyChanged(_node, property);
    }

    @Override
    public void propertyHolderChanged(PropertyHolder holder) {
      _graph.fireNodeChanged(_node);
    }
  }

}
