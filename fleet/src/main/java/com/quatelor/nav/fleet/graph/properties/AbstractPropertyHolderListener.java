/*
 * Gives empty bodies to the property holder callbacks, so a subclass overrides only the events it
 * needs; the class is not abstract, so an instance ignores every event.
 */
package com.quatelor.nav.fleet.graph.properties;

public class AbstractPropertyHolderListener implements PropertyHolderListener {

	@Override
	public void propertyRemoved(PropertyHolder properties, Property property, Integer robotTypeId) {
	}

	@Override
	public void propertyRemoved(PropertyHolder properties, Property property) {
	}

	@Override
	public void propertyHolderChanged(PropertyHolder properties) {
	}

	@Override
	public void propertyChanged(PropertyHolder properties, Property property) {
	}

	@Override
	public void propertyAdded(PropertyHolder properties, Property property) {
	}
}
