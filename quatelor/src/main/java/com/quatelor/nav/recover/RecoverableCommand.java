package com.quatelor.nav.recover;

import com.quatelor.nav.command.AbstractCommand;

/**
 * Content and method definitions for recover without pausing.
 *
 * @param <T>
 *            type of sub class
 */
public interface RecoverableCommand<T extends AbstractCommand<T, ?>>
{

	/**
	 * Add recover action to block or recover.
	 *
	 * @param condition
	 *            recover condition
	 * @param action
	 *            recover action
	 * @return instance of the command to support command chaining
	 */
	public T recoverWhen(final RecoverCondition condition, final RecoverAction action);

	/**
	 * Test if recover action has been set.
	 *
	 * @return {@code true} if the command action is defined
	 */
	public boolean hasRecoverActions();
	
}
