package com.quatelor.nav.recover;

import com.quatelor.parameters.IParameter;

/**
 * action that returns the robot to the start pose.
 */
public class ReturnToStartPoseRecover implements RecoverAction
{
	@Override
	public IParameter copy()
	{
		// This class carries no state, so copy returns the same instance.
		return this;
	}
}
