/*
 * Receives update and delete events for the layer type it reports.
 */
package com.quatelor.nav.robot;

public interface MobileRobotResourceDataListener {

	void onUpdate(Object data);

	void onDelete();

	Class<?> getLayerType();

}
