package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.fleet.graph.properties.lang.Messages;

/**
 * Simple restriction property for edges
 * 
 * Can be utilized by static methods to get/set restrictions for graph hierarchy algorithms or similar.
 * 
 */
public final class Restriction extends AbstractProperty {

  private static final long serialVersionUID = 6079852817561365395L;

  /**
   * static constant instance of restriction property.
   * 
   * As restriction property is very simply, there is only a single instance that needs to be created.
   */
  private static final Restriction RESTRICTION = new Restriction();

  @Override
  public String toString() {
    return "forbidden";
  }

  /**
   * Returns if the given entity restricts traversal for a certain given robot type
   * 
   * @param propHolder
   * @param robotType
   * @return whether the entity is restricted
   */
  public static boolean isRestricted(final PropertyHolder propHolder, final Integer robotType) {
    // get falls back to the property with no robot type, so a restriction stored for ROBOTTYPEALL
    // blocks every robot type.
    if (propHolder.get(robotType, Restriction.class) != null) {
      return true;
    }
    return false;
  }

  /**
   * Returns if the given entity can be traversed for a certain given robot type.
   * 
   * @param propHolder
   * @param robotType
   * @return whether the entity may be traversed
   */
  public static boolean isAllowed(final PropertyHolder propHolder, final Integer robotType) {
    return !isRestricted(propHolder, robotType);
  }

  /**
   * Restricts the given edge for the given robot type.
   * 
   * @param propHolder
   * @param robotType
   */
  public static void restrict(final PropertyHolder propHolder, final Integer robotType) {
    // Adds the restriction only for this robot type. Other types are unaffected unless they also
    // have one stored.
    propHolder.add(robotType, RESTRICTION);
  }

  /**
   * The input is ignored. A restriction has no value, so any string gives a new instance.
   */
  public static Restriction parse(final String s) {
    return new Restriction();
  }

  @Override
  public String getValueToDisplay() {
    return Messages.Restriction_forbidden;
  }

}
