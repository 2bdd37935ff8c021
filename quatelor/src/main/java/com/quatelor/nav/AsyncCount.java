package com.quatelor.nav;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Provides two way communication and asynchronous notification of changes
 * of an integer value.
 * <p>
 * Warning: NOT REAL TIME SAFE
 */
public interface AsyncCount {

	/**
	 * Gets the current value of the integer. It is 'safe' to make decisions
	 * based on  this value.
	 * @return the current value
	 */
	int value();

	/**
	 * Sets the value and wakes the threads waiting for a change.
	 * @param value the new value
	 */
	void set(int value);

	/**
	 * Blocks until the current value is less than passed value.
	 * <p>
	 * Warning: Not real time safe.
	 * @param value the threshold
	 * @throws InterruptedException the thread is interrupted while waiting 
	 */
	void awaitLess(int value) throws InterruptedException;

	/**
	 * Blocks until the current value is less than passed value or the method
	 * times out.
	 * @param value the threshold
	 * @param timeout the maximum time to wait
	 * @param timeUnit the time unit of the timeout argument
	 * @throws InterruptedException the thread is interrupted while waiting
	 * @throws TimeoutException the thread waited for longer than timeout.
	 */
	void awaitLess(int value, long timeout, TimeUnit timeUnit) throws InterruptedException,
			TimeoutException;
	
	/**
	 * Blocks until the current value is greater than passed value.
	 * <p>
	 * Warning: Not real time safe.
	 * @param value the threshold
	 * @throws InterruptedException the thread is interrupted while waiting 
	 */
	void awaitGreater(int value) throws InterruptedException;

	/**
	 * Blocks until the current value is greater than passed value or the
	 * method times out.
	 * @param value the threshold
	 * @param timeout the maximum time to wait
	 * @param timeUnit the time unit of the timeout argument
	 * @throws InterruptedException the thread is interrupted while waiting
	 * @throws TimeoutException the thread waited for longer than timeout.
	 */
	void awaitGreater(int value, long timeout, TimeUnit timeUnit) throws InterruptedException,
			TimeoutException;
	
	/**
	* Blocks until the parameter equals a passed value.
	* <p>
	* Warning: Not real time safe.
	* @param value the value
	* @throws InterruptedException Thrown when the thread is interrupted while waiting.
	*/
	void await(int value) throws InterruptedException;

    /**
     * Blocks until the parameter equals the passed value or the method times
     * out.
     * 
     * @param value the value 
     * @param timeout the maximum time to wait
     * @param timeUnit the time unit of the timeout argument
     * @throws InterruptedException the thread is interrupted during
     *             waiting
     * @throws TimeoutException
     *             the thread waited for longer than the given timeout and the
     *             parameter hasn't changed to the given value meanwhile
     */
    void await(int value, long timeout, TimeUnit timeUnit) throws InterruptedException,
            TimeoutException;

}
