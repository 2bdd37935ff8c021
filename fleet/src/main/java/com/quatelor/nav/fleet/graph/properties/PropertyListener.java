/*
 * Callback that is handed the property that changed.
 */
package com.quatelor.nav.fleet.graph.properties;

public interface PropertyListener {

  void propertyChanged(Property prop);

}
