package com.quatelor.nav;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Provides two way communication and asynchronous notification of changes
 * of a boolean state.
 * 
 * Warning: NOT REAL TIME SAFE
 */
public interface AsyncState {

	/**
	 * Returns the current state. It is 'safe' to make decisions
	 * based on this value.
	 * 
	 * @return the current value
	 */
	boolean value();

	/**
	 * Sets the state and wakes the threads waiting for a change.
	 * 
	 * @param state the new state
	 */
	void set(boolean state);

	/**
	 * Blocks until the parameter equals a passed value.
	 * <p>
	 * Warning: Not real time safe.
	 * 
	 * @param state the value
	 * @throws InterruptedException Thrown when the thread is interrupted while waiting.
	 */
	void await(boolean state) throws InterruptedException;
	
	/**
	 * Blocks until the parameter equals the passed value or the method times
	 * out.
	 * 
	 * @param state the value 
	 * @param timeout the maximum time to wait
	 * @param timeUnit the time unit of the timeout argument
	 * @throws InterruptedException the thread is interrupted during
	 *             waiting
	 * @throws TimeoutException
	 *             the thread waited for longer than the given timeout and the
	 *             state hasn't changed to the given value meanwhile
	 */
	void await(boolean state, long timeout, TimeUnit timeUnit) throws InterruptedException,
			TimeoutException;
}
