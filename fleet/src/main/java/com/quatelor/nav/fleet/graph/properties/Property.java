package com.quatelor.nav.fleet.graph.properties;

import java.io.Serializable;
import java.util.Collection;

/**
 * Interface of properties that are added to graph nodes; e. g. wait times or orientations.
 * 
 * They have a unique number id and a field to indicate, which types of robots regard the property (field "applicability").
 * 
 * All important methods are already implemented in common subclass {@link AbstractProperty}. All final classes should extend that class.
 * 
 * 
 */
public interface Property extends Serializable {
  
  /**
   * The id is assigned by the property holder and used to tell properties apart.
   */
  Integer getId();
  
  /**
   * Property id should only be set by property holder.
   */
  void setId(Integer id);
  
  /**
   * Returns types of robots to which this property applies.
   */
  Collection<Integer> getAllowedTypes();
  
  /**
   * Returns string value to display in graph in GUI.
   */
  String getValueToDisplay();
  
}
