/*
 * Base for action commands, adding a timeout held as an integer in the parameter map.
 */
package com.quatelor.nav.command;

import com.quatelor.parameters.IParameterMap;

public abstract class Action<T extends Action<T, E>, E extends ActionContainer<T, ?>>
		extends AbstractCommand<T, E> {

	protected Action(final Class<T> paramType) {
		super(paramType);
	}

	protected Action(final IParameterMap params) {
		super(params);
	}

	/**
	 * Zero and negatives throw before anything is written, so 1 is the smallest accepted value;
	 * unlike getTimeout, this setter is not final.
	 */
	public T setTimeout(final int timeout) {
		if (timeout <= 0) {
			throw new IllegalArgumentException("timout must be greater than 0");
		}
		paramHelper().setInteger(CommandConstants.TIMEOUT, timeout, null);
		return self();
	}

	public final int getTimeout() {
		return paramHelper().getInteger(CommandConstants.TIMEOUT);
	}
}
