/*
 * Implements AsyncCount by passing every call to one AsyncComparable<Integer>, so reads, writes
 * and the equal, greater and less waits share its lock. A timed wait throws TimeoutException once
 * a deadline, computed from the timeout at the call, has passed.
 */
package com.quatelor.nav.provider.util;

import com.quatelor.nav.AsyncCount;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * AsyncInteger is an int which can be synchronized between (non-GUI) threads.
 * 
 */
public class AsyncInteger implements AsyncCount {

	private final AsyncComparable<Integer> _asInt;

	public AsyncInteger(int initialValue) {
		_asInt = new AsyncComparable<Integer>(initialValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int value() {
		return _asInt.value();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void set(int value) {
		_asInt.set(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void await(int value) throws InterruptedException {
		// The int is boxed and compared with equals, so await(5) returns once value() is 5.
		_asInt.await(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void await(int value, long timeout, TimeUnit unit)
			throws InterruptedException, TimeoutException {

		_asInt.await(value, timeout, unit);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void awaitGreater(int value) throws InterruptedException {
		// The comparison is strict: with value 3, awaitGreater(3) blocks until a set to 4 or more.
		_asInt.awaitGreater(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void awaitGreater(int value, long timeout, TimeUnit unit)
			throws InterruptedException, TimeoutException {

		_asInt.awaitGreater(value, timeout, unit);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void awaitLess(int value) throws InterruptedException {
		_asInt.awaitLess(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void awaitLess(int value, long timeout, TimeUnit unit)
			throws InterruptedException, TimeoutException {
		_asInt.awaitLess(value, timeout, unit);
	}
}
