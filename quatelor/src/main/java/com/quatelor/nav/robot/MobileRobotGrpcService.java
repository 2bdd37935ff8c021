/*
 * Looks up service objects by type, optionally also by name.
 */
package com.quatelor.nav.robot;

public interface MobileRobotGrpcService {

	<T> T getService(Class<T> serviceType);

	<T> T getService(Class<T> serviceType, String serviceName);
}
