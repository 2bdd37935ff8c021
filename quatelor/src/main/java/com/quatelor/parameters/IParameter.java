package com.quatelor.parameters;

/**
 * A value that can be stored in an {@link IParameterMap}.
 */
public interface IParameter {

	/**
	 * Creates an independent copy of this parameter, or returns this parameter if it is immutable.
	 *
	 * @return the copy
	 */
	IParameter copy();
}
