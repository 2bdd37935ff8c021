/*
 * Base for chainable commands whose settings live in a parameter map. Both constructors hand their
 * argument to the superclass and then fill defaults, and setters return self() so calls chain on
 * the concrete command type.
 */
package com.quatelor.nav.command;

import com.quatelor.command.ICommandExecutionContainer;
import com.quatelor.command.IParameterizableCommand;
import com.quatelor.parameters.IParameterMap;

public abstract class AbstractCommand<T extends IParameterizableCommand<T, E>, E extends ICommandExecutionContainer<T, ?, ?>>
		extends AbstractParameterizable implements IParameterizableCommand<T, E> {

	protected AbstractCommand(final Class<T> paramType) {
		super(paramType);
		setDefaults();
	}

	protected AbstractCommand(final IParameterMap params) {
		super(params);
		setDefaults();
	}

	/**
	 * The cast holds when each subclass binds T to its own class.
	 */
	@SuppressWarnings("unchecked")
	protected final T self() {
		return (T) this;
	}

	@Override
	public final T setDescription(final String description) {
		paramHelper().setString(CommandConstants.DESCRIPTION_PARAMETER, description, null);
		return self();
	}

	public final String getDescription() {
		return paramHelper().getString(CommandConstants.DESCRIPTION_PARAMETER);
	}

	@Override
	public abstract T copy();

	/**
	 * Writes only when the key is absent, so a description carried in by a passed map survives
	 * construction.
	 */
	private void setDefaults() {
		if (!getParameters().contains(CommandConstants.DESCRIPTION_PARAMETER)) {
			setDescription("no description");
		}
	}
}
