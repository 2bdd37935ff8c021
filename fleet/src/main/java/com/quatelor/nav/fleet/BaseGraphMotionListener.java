package com.quatelor.nav.fleet;

/**
 * A base interface for all listener based on {@link GraphMotion} commands. A
 * {@code BaseGraphMotionListener} may be {@link FleetManager#addListener added}
 * to the {@link FleetManager} to receive notifications about status changes of
 * {@link GraphMotion} executions.
 * <p>
 * <b>Notice:</b> Listeners must perform quick execution, as they are executed
 * on the same thread that the fleet manager uses to perform on-line
 * calculations and detection. Listeners are especially not allowed to perform
 * any blocking calls, neither they should execute something like the related
 * {@link GraphMotionContainerBase container} -- like attempting to receive the
 * returned result of it by executing {@link GraphMotionContainer#awaitFinished
 * }, for example.
 */
public interface BaseGraphMotionListener<C extends GraphMotionContainerBase> {

	/**
	 * Called whenever the state of a command changes.
	 * 
	 * @param container the command container assigned to the affected
	 * {@code command}
	 * @param state the new state of the affected {@code motion}
	 */
	void onStateChange(C container, GraphMotionState state);
}
