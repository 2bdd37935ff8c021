/*
 * Combines a self-typed command with parameter access and adds a description setter that returns
 * the command type for chaining.
 */
package com.quatelor.command;

import com.quatelor.parameters.IParameterizable;

/**
 * A command described by its parameters.
 */
public interface IParameterizableCommand<T extends IParameterizableCommand<T, E>, E extends ICommandExecutionContainer<T, ?, ?>>
		extends ICommand<T, E>, IParameterizable {

	T setDescription(String description);
}
