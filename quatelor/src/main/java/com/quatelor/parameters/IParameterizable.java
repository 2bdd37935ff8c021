package com.quatelor.parameters;

/**
 * An object described by an {@link IParameterMap}.
 */
public interface IParameterizable {

	/**
	 * The parameters of this object.
	 *
	 * @return the parameter map
	 */
	IParameterMap getParameters();
}
