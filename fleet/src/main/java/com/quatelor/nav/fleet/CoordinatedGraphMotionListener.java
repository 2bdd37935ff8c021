package com.quatelor.nav.fleet;

/**
 * A listener interface to capture the life cycle of a coordinated execution
 * of several {@link GraphMotion motion commands}. It is notified using
 * {@link BaseGraphMotionListener#onStateChange}.
 * <p>
 * <b>Notice:</b> Listeners must perform quick execution, as they are executed
 * on the same thread that the fleet manager uses to perform on-line
 * calculations and detection. Listeners are especially not allowed to perform
 * any blocking calls, neither they should execute something like the
 * {@link GraphMotion} or the {@link GraphMotionContainer} -- like attempting
 * to receive the returned {@code result} of it by executing
 * {@link GraphMotionContainer#awaitFinished}, for example.
 */
public interface CoordinatedGraphMotionListener
		extends BaseGraphMotionListener<CoordinatedGraphMotionContainer> {
}
