/*
 * Lists the known mobile robot types and checks for an id.
 */
package com.quatelor.nav.robot;

import java.util.Collection;

public interface MobileRobotTypesProvider {

	Collection<MobileRobotType> getTypes();

	boolean hasType(int typeId);
}
