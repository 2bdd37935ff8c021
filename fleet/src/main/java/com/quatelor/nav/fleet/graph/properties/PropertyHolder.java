package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.util.Pair;

import java.io.Serializable;
import java.util.Collection;

/**
 * Holds property values of type {@link Property}.
 * 
 * Allows for retrieving properties for a certain type of robot.
 * The property with an applicability field to the respective type is given back if it exists.
 * Otherwise the property with no applicability field is given back, assuming that it exists ("super property").
 * This behaviour is implemented in {@link #get(Integer, Class)}.
 * 
 */
public interface PropertyHolder extends Serializable{

  /**
   * Property with this applicability is relevant for all types of robots.
   */
  public static Integer ROBOTTYPEALL = 0;

  /**
   * All mutators return the holder, so calls can be chained.
   */
  PropertyHolder add(Property prop);

  PropertyHolder add(Integer robotType, Property prop);

  PropertyHolder addAll(Collection<Pair<Integer, Property>> props);

  PropertyHolder remove(Class<? extends Property> propertyClass);

  /**
   * Removes the property only for the given robot type. Listeners are notified through the
   * three-argument propertyRemoved.
   */
  PropertyHolder remove(Integer robotType, Class<? extends Property> propertyClass);

  /**
   * Removes properties of this class whatever their applicability.
   */
  PropertyHolder removeAny(Class<? extends Property> propertyClass);

  <T extends Property> T get(Class<T> propertyClass);

  /**
   * Retrieves appropriate property for a certain robot type.
   * Robot type specific property has precedence over default property.
   */
  <T extends Property> T get(Integer robotType, Class<T> propertyClass);
  
  /**
   * Gives only the specific property for the robot type, i.e. the property with matchin class and robot type as applicability.
   */
  <T extends Property> T getSpecific(Integer robotType, Class<T> propertyClass);
  
  /**
   * Returns the super property for the given class and robot type, i.e. the property for the class without applicability, or null if it does not exist.
   */
  <T extends Property> T getSuperProperty(Integer robotType, Class<T> propertyClass);

  Collection<Property> getAll();
  
  /**
   * Gets all properties that apply to the given robot type.
   * 
   * These are the properties with applicability == 0 and the properties with applicability == robotType (if not just empty collection).
   */
  Collection<Property> getAll(Integer robotType);

  Collection<Property> values();
  
  /**
   * Gives back the values of all properties of the given type.
   */
  <T extends Property> Collection<T> values(Class<T> propertyClass);
  
  /**
   * Returns a collection of properties that are valid for the given robot type.
   *     
   * @param robotType
   * @return collection of unspecific properties or specific properties corresponding to the robot type
   */
  Collection<Property> values(Integer robotType);
  
  /**
   * Gives back the property - applicability pairs for all properties of the property holder.
   */
  Collection<Pair<Integer, Property>> entries();
  
  /**
   * Gives the applicability under which the given property instance is stored.
   */
  Integer getCorrespondingRobotType(Property property);

  /**
   * Determines, whether this property is valid for all robot types or exists specific ones.
   * 
   * @param propertyClass
   * @return whether general or specific property exists
   */
  <T extends Property> boolean containsAny(Class<T> propertyClass);

  void addPropertyHolderListener(PropertyHolderListener listener);

  void removePropertyHolderListener(PropertyHolderListener listener);

  void firePropertyHolderChanged();

  Object clone() throws CloneNotSupportedException;

}
