package com.quatelor.nav.provider.util;

import com.quatelor.nav.provider.NavUtil;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * AsyncObject is a mutable object which is synchronizable between (non-GUI)
 * threads. It provides support for waiting on a possible {@link #value()}.
 * 
 */
public class AsyncObject<T> {
	/**
	 * Never null: both the constructor and set reject null, so conditions call methods on it
	 * without checks.
	 */
	protected volatile T _value;

	/**
	 * set and all waits synchronize on this monitor so waiters see each change.
	 */
	protected Object _sync = new Object();

	protected static interface Condition {
		boolean fulfilled();
	}

	protected abstract class ComparisonCondition implements Condition {
		protected final T _other;

		protected ComparisonCondition(T other) {
			_other = other;
		}
	}

	private final class EqualsCondition extends ComparisonCondition {
		private EqualsCondition(T other) {
			super(other);
		}

		@Override
		public boolean fulfilled() {
			// _value is never null, so waiting for null never succeeds.
			return _value.equals(_other);
		}
	}

	public AsyncObject(T initialValue) {
		if (initialValue == null) {
			throw new IllegalArgumentException(
					"The mutable object cannot be null");
		}
		_value = initialValue;
	}

	/**
	 * @return the current value.
	 */
	public T value() {
		return _value;
	}

	/**
	 * Sets the current value. Threads waiting for this value will be notified.
	 * 
	 * @param value
	 *            the new value, must not be null.
	 */
	public void set(T value) {
		if(value==null){
			throw new IllegalArgumentException("The mutable object cannot be null");
		}
		synchronized (_sync) {
			// Setting an equal value does not notify, so waiters wake only on an actual change.
			if (!_value.equals(value)) {
				_value = value;
				_sync.notifyAll();
			}
		}
	}

	/**
	 * Wait until {@code cond} is fulfilled.
	 * 
	 * @throws InterruptedException
	 *             when the calling thread interrupts while waiting.
	 */
	protected void await(Condition cond) throws InterruptedException {
		synchronized (_sync) {
			// Re-checked after every wakeup, because notifyAll wakes all waiters and wait may
			// return spuriously.
			while (!cond.fulfilled())
				_sync.wait();
		}
	}

	/**
	 * Wait until {@code cond} is fulfilled. At most the specified Duration.
	 */
	protected void await(Condition cond, long timeout, TimeUnit unit)
			throws InterruptedException, TimeoutException {

		// The deadline is taken before acquiring the lock, so time spent blocking on the monitor
		// counts against the timeout. E.g. 2 SECONDS gives now + 2000 ms.
		long deadline = NavUtil.realTimeMillis() + unit.toMillis(timeout);
		synchronized (_sync) {
			while (!cond.fulfilled()) {
				long timeLeft = deadline - NavUtil.realTimeMillis();
				// This guard is required because wait(0) would block without limit. A condition
				// already fulfilled returns without any deadline check, even with a zero timeout.
				if (timeLeft <= 0) {
					throw new TimeoutException();
				}
				_sync.wait(timeLeft);
			}
		}
	}

	/**
	 * Wait until {@link #value()} equals {@code value}.
	 * 
	 * @throws InterruptedException
	 *             when the calling thread interrupts while waiting.
	 */
	public void await(T value) throws InterruptedException {
		await(new EqualsCondition(value));
	}

	/**
	 * Wait until {@link #value()} equals {@code value}. At most the specified
	 * Duration.
	 * 
	 * @throws InterruptedException
	 *             when the calling thread interrupts while waiting.
	 */
	public void await(T value, long timeout, TimeUnit unit)
			throws InterruptedException, TimeoutException {

		await(new EqualsCondition(value), timeout, unit);
	}
}
