/*
 * Static helpers that read and write entries under fixed string keys in an ObjectMap used as a tag
 * store for ids, map id, graph id and name, node name, and a temporary node's edge set. Presence
 * checks ask tryGet for a value of the expected type and test for null. Only getId has a fallback
 * value; getMapId and getGraphId call getInt with no check first. A map counts as a temporary node
 * exactly when a Set is stored under TMP_NODE_EDGES.
 */
package com.quatelor.nav.fleet.graph;

import com.quatelor.nav.provider.util.ObjectMap;

import java.util.Set;

public final class TopologyHelper {

  public static final String ID = "id";
  public static final String MAP_ID = "mapId";
  public static final String GRAPH_ID = "graphId";
  public static final String GRAPH_NAME = "graphName";
  public static final String NAME = "name";
  /**
   * Key for a temporary node's edge set; isTmpNode checks only whether a Set is stored here.
   */
  public static final String TMP_NODE_EDGES = "delete_me";

  /**
   * Holds only static helpers, so no instance can be created.
   */
  private TopologyHelper() {
    // do nothing
  }

  public static boolean hasId(ObjectMap<String> object) {
    return object.tryGet(Integer.class, ID) != null;
  }

  public static int getId(ObjectMap<String> object) {
    // Yields -1 when no Integer is stored under the id key, e.g. an empty map gives -1 without
    // calling getInt.
    return !hasId(object) ? -1 : object.getInt(ID);
  }

  public static void setId(ObjectMap<String> object, int id) {
    object.put(ID, id);
  }

  public static boolean hasMapId(ObjectMap<String> object) {
    return object.tryGet(Integer.class, MAP_ID) != null;
  }

  public static int getMapId(ObjectMap<String> object) {
    // No presence check and no fallback here, unlike getId; pair it with hasMapId.
    return object.getInt(MAP_ID);
  }

  public static void setMapId(ObjectMap<String> object, int mapId) {
    object.put(MAP_ID, mapId);
  }

  public static boolean hasName(ObjectMap<String> object) {
    return object.tryGet(String.class, NAME) != null;
  }

  public static String getName(ObjectMap<String> object) {
    // Returns null when no String name is stored, which is exactly the case where hasName is
    // false.
    return object.tryGet(String.class, NAME);
  }

  public static void setName(ObjectMap<String> object, String name) {
    object.put(NAME, name);
  }

  /**
   * Reads without a presence check, unlike getId.
   */
  public static int getGraphId(ObjectMap<String> object) {
    return object.getInt(GRAPH_ID);
  }

  public static void setGraphId(ObjectMap<String> object, int graphId) {
    object.put(GRAPH_ID, graphId);
  }

  public static boolean hasGraphName(ObjectMap<String> object) {
    return object.tryGet(String.class, GRAPH_NAME) != null;
  }

  public static String getGraphName(ObjectMap<String> object) {
    return object.tryGet(String.class, GRAPH_NAME);
  }

  public static void setGraphName(ObjectMap<String> object, String graphName) {
    object.put(GRAPH_NAME, graphName);
  }

  public static boolean isTmpNode(ObjectMap<String> object) {
    return tryGetEdgesForTmpNode(object) != null;
  }

  public static void setTmpNode(ObjectMap<String> object,
      Set<TopologyEdge> edges) {
    // A temporary node must carry at least one edge, but this is checked only when assertions are
    // enabled.
    assert edges != null && !edges.isEmpty();
    object.put(TMP_NODE_EDGES, edges);
  }

  /**
   * The cast is unchecked because tryGet only checks against the raw Set type, so the element type
   * is not verified.
   */
  @SuppressWarnings("unchecked")
  public static Set<TopologyEdge> tryGetEdgesForTmpNode(
      ObjectMap<String> object) {
    return object.tryGet(Set.class, TMP_NODE_EDGES);
  }

}
