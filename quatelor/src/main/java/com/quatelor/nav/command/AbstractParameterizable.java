package com.quatelor.nav.command;

import com.quatelor.parameters.IParameterMap;
import com.quatelor.parameters.IParameterizable;
import com.quatelor.parameters.provider.helpers.ParameterMapHelper;

public abstract class AbstractParameterizable implements IParameterizable {

	private final ParameterMapHelper _params;

	/**
	 * Creates a parameterizable object with parameters of the given class.
	 *
	 * @param paramType
	 *            a parameter class
	 */
	public AbstractParameterizable(final Class<? extends IParameterizable> paramType) {
		_params = new ParameterMapHelper(paramType);
	}

	/**
	 * Creates a parameterizable object with the given parameters.
	 *
	 * @param params
	 *            the parameters used to create the object
	 */
	protected AbstractParameterizable(final IParameterMap params) {
		// The helper wraps params.copy(), not params, so later setters write into what copy()
		// returns.
		_params = new ParameterMapHelper(params.copy());
	}

	/**
	 * AbstractCommand and Motion mix this map with paramHelper() on the same keys, so both must
	 * reach the same stored entries.
	 */
	public IParameterMap getParameters() {
		return _params.getParameterMap();
	}

	/**
	 * The parameter helper used to access the parameters.
	 *
	 * @return the internal parameter helper
	 */
	protected ParameterMapHelper paramHelper() {
		return _params;
	}

}
