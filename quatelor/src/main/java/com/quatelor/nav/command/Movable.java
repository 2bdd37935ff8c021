package com.quatelor.nav.command;

/**
 * move and moveAsync return the same container type and differ only in blocking.
 */
public interface Movable {

	/**
	 * Start the motion and block until it is finished
	 *
	 * @param motion
	 *            the motion to execute
	 * @return a container holding the execution result
	 */
	<C extends Motion<C, O>, O extends MotionContainer<C, ?>> O move(final C motion);

	/**
	 * Start the motion and return immediately
	 *
	 * @param motion
	 *            the motion to execute
	 * @return a container holding the execution result
	 */
	<C extends Motion<C, O>, O extends MotionContainer<C, ?>> O moveAsync(final C motion);
}
