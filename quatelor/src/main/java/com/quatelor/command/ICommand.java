package com.quatelor.command;

/**
 * A command that can be executed, giving an execution container of type E.
 *
 * @param <T>
 *            the command type itself
 * @param <E>
 *            the container type of an execution
 */
public interface ICommand<T extends ICommand<T, E>, E extends ICommandExecutionContainer<T, ?, ?>> {

	/**
	 * An independent copy of this command.
	 */
	T copy();
}
