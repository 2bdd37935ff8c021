/*
 * Gives data for a layer type and lets listeners subscribe to or unsubscribe from its updates.
 */
package com.quatelor.nav.robot;

public interface MobileRobotResourceData {

	<L> Object getData(Class<L> layerType) throws IllegalArgumentException;

	void addDataListener(MobileRobotResourceDataListener listener) throws IllegalArgumentException;

	void removeDataListener(MobileRobotResourceDataListener listener);

}
