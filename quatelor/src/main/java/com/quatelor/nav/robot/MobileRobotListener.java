package com.quatelor.nav.robot;

import com.quatelor.resource.pool.FacadeListener;

/**
 * Listener for mobile robot facades.
 */
public interface MobileRobotListener extends FacadeListener<MobileRobot>
{

}
