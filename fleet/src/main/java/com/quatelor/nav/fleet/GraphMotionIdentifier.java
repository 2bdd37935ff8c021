package com.quatelor.nav.fleet;

import com.quatelor.parameters.IParameter;

/**
 * Helper parameter class representing the unique graph motion identifier.<br>
 * Copying returns the same instance.
 */
public final class GraphMotionIdentifier implements IParameter
{
	@Override
	public IParameter copy()
	{
		// There is no equals override, so identity decides equality. Copies must return this to
		// stay equal.
		return this;
	}

}
