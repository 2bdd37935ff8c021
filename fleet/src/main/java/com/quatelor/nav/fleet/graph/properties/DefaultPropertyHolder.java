/*
 * Stores at most one property instance per concrete property class for each robot type id, with
 * the ROBOTTYPEALL bucket created up front as the universal fallback. The add and remove methods
 * keep a second map of each type's EdgeMotion property in step with the main map and notify
 * registered listeners. Each stored AbstractProperty also gets the shared inner listener, so its
 * own changes are forwarded to holder listeners as propertyChanged. Lookups by robot type fall
 * back to the universal bucket, and clone rebuilds every property by copying its EditableParameter
 * fields through get/set accessor pairs.
 */
package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.util.Pair;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Allows to store one {@link Property} per {@link Class} and robot type.
 */
public class DefaultPropertyHolder implements PropertyHolder, Cloneable {

	private static final long									serialVersionUID	= 3985549299961007348L;

	/**
	 * Outer key is the robot type id and inner key is the property's runtime class. remove() never
	 * drops the ROBOTTYPEALL bucket, which lets get(Class) and getAll() use it without a null
	 * check; other buckets are dropped once they become empty.
	 */
	private final Map<Integer, Map<Class<?>, Property>>			_propertyMap;
	/**
	 * Motions are keyed by concrete class (e.g. EdgeAction), so get(EdgeMotion.class) could not
	 * find them in _propertyMap. Adding a second motion class for the same type overwrites this
	 * entry, while both stay in _propertyMap.
	 */
	private final Map<Integer, Property>						_motionMap			= new HashMap<Integer, Property>();

	/**
	 * Transient and recreated in readObject. Copy-on-write lets a listener add or remove listeners
	 * while an event is being fired.
	 */
	private transient Collection<PropertyHolderListener>		_listeners			= new CopyOnWriteArrayList<PropertyHolderListener>();
	/**
	 * One instance is registered with every stored AbstractProperty and must be the same object
	 * passed to removePropertyListener.
	 */
	private transient PropertyListener							_propertyListener	= new PropertyListener() {
																						@Override
																						public void propertyChanged(Property property) {
																							firePropertyChanged(property);
																						}
																					};

	/**
	 * Instantiates a new DefaultPropertyHolder.
	 * 
	 */
	public DefaultPropertyHolder() {
		_propertyMap = new HashMap<Integer, Map<Class<?>, Property>>();
		_propertyMap.put(ROBOTTYPEALL, new HashMap<Class<?>, Property>());
	}

	@Override
	public PropertyHolder add(Property property) {
		return add(ROBOTTYPEALL, property);
	}

	@Override
	public PropertyHolder add(Integer robotTypeId, Property property) {
		if(!_propertyMap.containsKey(robotTypeId)) {
			_propertyMap.put(robotTypeId, new HashMap<Class<?>, Property>());
		}
		// The key is the runtime class, never an interface, so interface lookups need
		// getSuperProperty or values(Class).
		Class<? extends Property> clazz = property.getClass();
		Property oldProperty = _propertyMap.get(robotTypeId).put(clazz, property);
		if(EdgeMotion.class.isAssignableFrom(clazz)) {
			_motionMap.put(robotTypeId, property);
		}
		// A new class slot fires propertyAdded, while replacing an instance in an occupied slot
		// fires propertyChanged.
		if(oldProperty == null) {
			firePropertyAdded(property);
		} else {
			firePropertyChanged(property);
		}
		// A replaced instance that is stored under no other type stops reporting to this holder.
		if(oldProperty instanceof AbstractProperty && getCorrespondingRobotType(oldProperty) == null) {
			((AbstractProperty) oldProperty).removePropertyListener(_propertyListener);
		}
		if(property instanceof AbstractProperty) {
			((AbstractProperty) property).addPropertyListener(_propertyListener);
		}
		return this;
	}

	@Override
	public PropertyHolder addAll(Collection<Pair<Integer, Property>> entries) {
		for(Pair<Integer, Property> e : entries) {
			add(e.getA(), e.getB());
		}
		return this;
	}

	@Override
	public PropertyHolder remove(Class<? extends Property> propertyType) {
		return remove(ROBOTTYPEALL, propertyType);
	}

	@Override
	public PropertyHolder remove(Integer robotTypeId, Class<? extends Property> propertyType) {
		// Unknown robot type ids are a no-op and fire no event.
		if(_propertyMap.containsKey(robotTypeId)) {
			Map<Class<?>, Property> properties = _propertyMap.get(robotTypeId);
			Property property = properties.remove(propertyType);
			// Clears this type's motion entry whenever the requested class is
			// EdgeMotion-assignable, even if no entry of that class was found.
			if(EdgeMotion.class.isAssignableFrom(propertyType)) {
				_motionMap.remove(robotTypeId);
			}
			// The universal bucket is kept even when empty.
			if(!ROBOTTYPEALL.equals(robotTypeId)
			        && properties.isEmpty()) {
				_propertyMap.remove(robotTypeId);
			}
			if(property != null) {
				// Listeners run after both maps are updated, so they already see the holder
				// without the property.
				firePropertyRemoved(property, robotTypeId);
				if(property instanceof AbstractProperty) {
					((AbstractProperty) property).removePropertyListener(_propertyListener);
				}
			}
		}
		return this;
	}

	@Override
	public PropertyHolder removeAny(Class<? extends Property> propertyType) {
		// iterate over a copy, remove() may drop entries of the map
		for (Integer typeId : new ArrayList<Integer>(_propertyMap.keySet())) {
			// Exact class match only, so subclasses of propertyType are not removed.
			if(_propertyMap.get(typeId).containsKey(propertyType)) {
				remove(typeId, propertyType);
			}
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Property> T get(Class<T> propertyType) {
		// Only EdgeMotion.class itself is redirected to the motion map. Sub-interfaces such as
		// EdgeGoalBasedMotion go to the class map, where no key is an interface, so they return
		// null.
		return propertyType == EdgeMotion.class ? (T) _motionMap.get(ROBOTTYPEALL)
		        : (T) _propertyMap.get(ROBOTTYPEALL).get(propertyType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Property> T get(Integer robotTypeId, Class<T> propertyType) {
		Property property = null;
		// Example: type 3 holds EdgeWeight 2.0, while the universal bucket holds EdgeWeight 1.0
		// and EdgeBlendingCart 0.5. get(3, EdgeWeight) gives 2.0 and get(3, EdgeBlendingCart)
		// falls back to 0.5.
		if(_propertyMap.containsKey(robotTypeId)) {
			property = propertyType == EdgeMotion.class ? _motionMap.get(robotTypeId)
			        : _propertyMap.get(robotTypeId).get(propertyType);
		}
		// fallback to universal property
		if(property == null) {
			return get(propertyType);
		}
		return (T) property;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Property> T getSpecific(Integer robotTypeId, Class<T> propertyType) {
		// Unlike get, there is no universal fallback, so the EdgeBlendingCart example above
		// returns null here.
		if(_propertyMap.containsKey(robotTypeId)) {
			return propertyType == EdgeMotion.class ? (T) _motionMap.get(robotTypeId)
			        : (T) _propertyMap.get(robotTypeId).get(propertyType);
		}
		return null;
	}

	@Override
	public Collection<Property> getAll() {
		return _propertyMap.get(ROBOTTYPEALL).values();
	}

	@Override
	public Collection<Property> getAll(Integer robotTypeId) {
		Map<Class<?>, Property> map = _propertyMap.get(robotTypeId);
		// Known types return a live view of the map values, so later changes to the holder show
		// through. Unknown types get a fresh empty list.
		return map == null ? new ArrayList<Property>() : map.values();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Property> T getSuperProperty(Integer robotTypeId, Class<T> superPropertyType) {
		// The type-specific bucket is searched before the universal one. Within a bucket the order
		// is HashMap order, so which match wins among several is unspecified.
		for(Property property : getAll(robotTypeId))
			if(superPropertyType.isAssignableFrom(property.getClass())) {
				return (T) property;
			}
		for(Property property : getAll())
			if(superPropertyType.isAssignableFrom(property.getClass())) {
				return (T) property;
			}
		return null;
	}

	@Override
	public Collection<Property> values() {
		// The same instance stored under two types appears twice here.
		Collection<Property> properties = new ArrayList<>();
		for(Map<Class<?>, Property> pMap : _propertyMap.values()) {
			properties.addAll(pMap.values());
		}
		return properties;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Property> Collection<T> values(Class<T> propertyType) {
		// The HashSet collapses repeated instances that the flat values() list contains.
		Collection<T> result = new HashSet<>();
		for(Property property : values()) {
			if(propertyType.isAssignableFrom(property.getClass())) {
				result.add((T) property);
			}
		}
		return result;
	}

	@Override
	public Collection<Property> values(Integer robotTypeId) {
		// Keyed by class so a type-specific entry hides the universal one of the same class.
		Map<Class<? extends Property>, Property> valueMap = new HashMap<>();
		for(Property property : getAll(robotTypeId)) {
			valueMap.put(property.getClass(), property);
		}
		for(Property property : getAll()) {
			if(valueMap.get(property.getClass()) == null) {
				valueMap.put(property.getClass(), property);
			}
		}
		return valueMap.values();
	}

	@Override
	public Collection<Pair<Integer, Property>> entries() {
		Collection<Pair<Integer, Property>> result = new ArrayList<>();
		for(Map.Entry<Integer, Map<Class<?>, Property>> e : _propertyMap.entrySet()) {
			Collection<Property> props = e.getValue().values();
			for(Property p : props) {
				result.add(new Pair<Integer, Property>(e.getKey(), p));
			}
		}
		return result;
	}

	@Override
	public Integer getCorrespondingRobotType(Property property) {
		// Compares by identity and scans every entry. If the instance is stored under several
		// types, the first bucket in HashMap order wins.
		for(Pair<Integer, Property> typePropPair : entries()) {
			if(typePropPair.getB() == property) {
				return typePropPair.getA();
			}
		}

		return null;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder();
		for(Pair<Integer, Property> e : entries()) {
			s.append(e.getA() + " " + e.getB()).append(", ");
		}
		return s.toString();
	}

	@Override
	public boolean equals(Object o) {
		if(this == o) {
			return true;
		}
		if(o == null) {
			return false;
		}
		if(!(o instanceof DefaultPropertyHolder)) {
			return false;
		}
		DefaultPropertyHolder other = (DefaultPropertyHolder) o;
		// Only the class map is compared, because the motion map is derived from it and listeners
		// are not part of the value.
		return _propertyMap.equals(other._propertyMap);
	}

	@Override
	public int hashCode() {
		return _propertyMap.hashCode();
	}

	@Override
	public <T extends Property> boolean containsAny(Class<T> propertyType) {
		for(Map<Class<?>, Property> properties : _propertyMap.values()) {
			if(properties.containsKey(propertyType)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * The rest is for being notified, if something changes...
	 */

	@Override
	public void addPropertyHolderListener(PropertyHolderListener listener) {
		_listeners.add(listener);
	}

	@Override
	public void removePropertyHolderListener(PropertyHolderListener listener) {
		_listeners.remove(listener);
	}

	@Override
	public void firePropertyHolderChanged() {
		for(PropertyHolderListener l : _listeners) {
			l.propertyHolderChanged(this);
		}
	}

	@Override
	public Object clone() {
		// Builds a fresh holder rather than using super.clone, so listeners are not carried over.
		// An instance shared by two types becomes two separate copies.
		PropertyHolder newPropertyHolder = new DefaultPropertyHolder();
		Collection<Pair<Integer, Property>> entries = entries();
		for(Pair<Integer, Property> pair : entries) {
			Property newInstance = null;
			try {
				// Requires an accessible no-argument constructor on every property class.
				newInstance = pair.getB().getClass()
				        .newInstance();
			} catch (InstantiationException e) {
				throw new IllegalStateException("Property type " + pair.getB().getClass()
				        + " can not be instantiated", e);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException("Property type " + pair.getB().getClass()
				        + " can not be instantiated", e);
			}
			// Fields are filled before add, so the copy is complete when stored.
			fillProperties(pair.getB(), newInstance);
			newPropertyHolder.add(pair.getA(), newInstance);
		}
		return newPropertyHolder;
	}

	private void firePropertyAdded(Property property) {
		for(PropertyHolderListener l : _listeners) {
			l.propertyAdded(this, property);
		}
	}

	@Deprecated
	private void firePropertyRemoved(Property property) {
		for(PropertyHolderListener l : _listeners) {
			l.propertyRemoved(this, property);
		}
	}

	/**
	 * For each removal, every listener first gets the single-argument propertyRemoved, then the
	 * loop delivers the variant that carries the robot type.
	 */
	private void firePropertyRemoved(Property property, int robotTypeId) {
		firePropertyRemoved(property);
		for(PropertyHolderListener l : _listeners) {
			l.propertyRemoved(this, property, robotTypeId);
		}
	}

	private void firePropertyChanged(Property property) {
		for(PropertyHolderListener l : _listeners) {
			l.propertyChanged(this, property);
		}
	}

	// This is called during deserialization.
	private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
		// Restores both maps. The transient fields would be null afterwards without the
		// assignments that follow.
		inputStream.defaultReadObject();

		_listeners = new CopyOnWriteArrayList<PropertyHolderListener>();
		_propertyListener = new PropertyListener() {
			@Override
			public void propertyChanged(Property property) {
				firePropertyChanged(property);
			}
		};
	}

	private void fillProperties(Property property, Property newInstance) {
		// Only fields declared on the concrete class are visited, not inherited ones. An
		// annotation's accessorName selects the pair, e.g. "Weight" gives getWeight and
		// setWeight(Double). The setter parameter type must equal the getter's return type, or the
		// copy fails with IllegalStateException.
		for(Field field : property.getClass()
		        .getDeclaredFields()) {
			for(Annotation annotation : field.getAnnotations()) {
				if(annotation instanceof EditableParameter) {
					EditableParameter editParam = (EditableParameter) annotation;
					String accessorName = editParam.accessorName();
					try {
						Method getter = property.getClass()
						        .getMethod("get" + accessorName);
						Object result = getter.invoke(property);
						Method setter = newInstance.getClass()
						        .getMethod("set" + accessorName, getter.getReturnType());
						setter.invoke(newInstance, result);
					} catch (Exception e) {
						throw new IllegalStateException("Cloning of property " + property
						        + " is not possible.", e);
					}
					// Only the first EditableParameter on a field is used.
					break;
				}
			}
		}
	}
}
