/*
 * Holds the node and edge validation entries for one graph in TreeSets, so iteration follows the
 * entries' id order. The getters return the sets themselves, so callers add entries directly.
 */
package com.quatelor.nav.fleet.graph;

import java.util.SortedSet;
import java.util.TreeSet;

public class ValidationResult {

  /**
   * Zero until setGraphId is called.
   */
  private int _graphId;
  private final SortedSet<ValidationNode> _nodeResult = new TreeSet<ValidationNode>();
  private final SortedSet<ValidationEdge> _edgeResult = new TreeSet<ValidationEdge>();

  public SortedSet<ValidationNode> getNodeResult() {
    return _nodeResult;
  }

  public SortedSet<ValidationEdge> getEdgeResult() {
    return _edgeResult;
  }

  public int getGraphId() {
    return _graphId;
  }

  public void setGraphId(int graphId) {
    _graphId = graphId;
  }
  
}
