/*
 * Implements AsyncState by passing each call to one AsyncObject<Boolean>, so setting and waiting
 * share that object's lock and notification.
 */
package com.quatelor.nav.provider.util;

import com.quatelor.nav.AsyncState;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * AsyncBoolean is a boolean which can be synchronized between (non-GUI)
 * threads.
 * 
 */
public class AsyncBoolean implements AsyncState {

	private final AsyncObject<Boolean> _value;

	public AsyncBoolean(boolean initialValue) {
		// The boolean is boxed here; AsyncObject rejects null, which a primitive never is.
		_value = new AsyncObject<Boolean>(initialValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean value() {
		return _value.value();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void set(boolean value) {
		// Setting the current value again wakes no waiters, as AsyncObject notifies only on
		// change.
		_value.set(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void await(boolean value) throws InterruptedException {
		_value.await(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void await(boolean value, long timeout, TimeUnit unit)
			throws InterruptedException, TimeoutException {

		_value.await(value, timeout, unit);
	}
}
