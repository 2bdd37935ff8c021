package com.quatelor.command;

/**
 * The state of a command execution.
 *
 * @param <S>
 *            the state type itself
 */
public interface IExecutionState<S extends IExecutionState<S>> {

}
