/*
 * An edge between two topology nodes that carries a property holder and string-keyed tags, and
 * reports every event from that holder to the graph that owns it. The constructor registers a
 * listener on its own properties, and each callback does nothing while no owner is set.
 * TopologyGraph sets the owner after a successful addEdge and clears it after removeEdge, so
 * property events reach only the graph the edge currently belongs to.
 */
package com.quatelor.nav.fleet.graph;

import com.quatelor.graph.impl.DefaultEdge;
import com.quatelor.nav.fleet.graph.properties.CustomUserData;
import com.quatelor.nav.fleet.graph.properties.DefaultPropertyHolder;
import com.quatelor.nav.fleet.graph.properties.Property;
import com.quatelor.nav.fleet.graph.properties.PropertyHolder;
import com.quatelor.nav.fleet.graph.properties.PropertyHolderListener;
import com.quatelor.nav.provider.util.ObjectMap;
import com.quatelor.nav.provider.util.ObjectMapWrapper;

public class TopologyEdge extends DefaultEdge<TopologyNode> {
	
	private final PropertyHolder _properties = new DefaultPropertyHolder();
	private final ObjectMapWrapper<String> _tags = new ObjectMapWrapper<String>();
	
	/**
	 * Owning graph; null while the edge is in no graph, and property events are then dropped
	 * instead of forwarded.
	 */
	private TopologyGraph _graph = null;
	
	public TopologyEdge(TopologyNode source, TopologyNode target) {
		super(source, target);
		
		_properties.addPropertyHolderListener(new PropertyHolderListener() {
			
			@Override
			public void propertyChanged(PropertyHolder properties, Property property) {
				if(_graph != null) {
					_graph.fireEdgePropertyChanged(TopologyEdge.this, property);
				}
			}

			@Override
			public void propertyAdded(PropertyHolder properties, Property property) {
				if(_graph != null) {
					_graph.fireEdgePropertyAdded(TopologyEdge.this, property);
				}
			}

			@Override
			@Deprecated
			public void propertyRemoved(PropertyHolder properties, Property property) {
				if(_graph != null) {
					_graph.fireEdgePropertyRemoved(TopologyEdge.this, property);
				}
			}

			@Override
			public void propertyRemoved(PropertyHolder properties, Property property, Integer robotTypeId) {
				if(_graph != null) {
					_graph.fireEdgePropertyRemoved(TopologyEdge.this, property, robotTypeId);
				}
			}

			@Override
			public void propertyHolderChanged(PropertyHolder properties) {
				if(_graph != null) {
					_graph.fireEdgeChanged(TopologyEdge.this);
				}
			}
		});
	}
	
	public PropertyHolder getProperties() {
		return _properties;
	}
	
	public ObjectMap<String> getTags() {
		return _tags;
	}
	
	/**
	 * Returns the value of the CustomUserData property if the holder has one, else null.
	 */
	public String getCustomUserData() {
    	if(_properties.containsAny(CustomUserData.class)) {
    		return _properties.get(CustomUserData.class).getValue();
    	}
    	return null;
    }
	
	/**
	 * Only the first owner is kept: a call while an owner is set is ignored, so the edge must go
	 * through resetOwner before another graph can own it.
	 */
	protected void setOwner(TopologyGraph graph) {
		if(_graph == null) {
			_graph = graph;
		}
	}
	
	protected void resetOwner() {
		_graph = null;
	}
}
