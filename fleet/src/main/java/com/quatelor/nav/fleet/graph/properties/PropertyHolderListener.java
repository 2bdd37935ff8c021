package com.quatelor.nav.fleet.graph.properties;

public interface PropertyHolderListener {

  /**
   * Called by a holder when a property is added to it.
   */
  void propertyAdded(PropertyHolder propHolder, Property property);

  /**
   * this method exists for compatibility. It is deprecated and should not be used any more. The new version of this
   * method has an additional parameter to indicate the robot type which is relevant for the removed property.
   * 
   * @param propHolder
   * @param property
   */
  @Deprecated
  void propertyRemoved(PropertyHolder propHolder, Property property);

  /**
   * In contrast to the other listener methods, this method is not called when the property is removed completely, but
   * just for one applicability. I.e. if you make changes if a property is removed, do it in here.
   * 
   * @param propHolder
   * @param property
   */
  void propertyRemoved(PropertyHolder propHolder, Property property, Integer applicability);

  /**
   * Called when a property stored in the holder reports a change.
   */
  void propertyChanged(PropertyHolder propHolder, Property property);

  void propertyHolderChanged(PropertyHolder propHolder);

}
