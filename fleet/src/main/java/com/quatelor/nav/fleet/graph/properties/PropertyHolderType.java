/*
 * Kinds of graph element that hold properties: nodes, edges.
 */
package com.quatelor.nav.fleet.graph.properties;

public enum PropertyHolderType {
  NODE,
  EDGE;
}
