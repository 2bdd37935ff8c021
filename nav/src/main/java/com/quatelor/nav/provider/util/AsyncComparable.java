package com.quatelor.nav.provider.util;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * AsyncComparable provides value type operations on a mutable Comparable which
 * is synchronizable between (non-GUI) threads.
 * 
 */
public class AsyncComparable<T extends Comparable<T>> extends AsyncObject<T> {

	/**
	 * Conditions are evaluated while await holds _sync, comparing the current value with the fixed
	 * _other after each wakeup.
	 */
	private final class LessCondition extends AsyncObject<T>.ComparisonCondition {
		private LessCondition(T other) {
			super(other);
		}

		@Override
		public boolean fulfilled() {
			// Strict comparison: an equal value does not fulfil it. Waiting for less than 5 while
			// the value is 5 keeps blocking.
			if (_value.compareTo(_other) < 0) {
				return true;
			}
			return false;
		}
	}

	private final class GreaterCondition extends AsyncObject<T>.ComparisonCondition {
		private GreaterCondition(T other) {
			super(other);
		}

		@Override
		public boolean fulfilled() {
			// Strict comparison: an equal value does not fulfil it.
			if (_value.compareTo(_other) > 0) {
				return true;
			}
			return false;
		}
	}

	public AsyncComparable(T initialValue) {
		super(initialValue);
	}

	/**
	 * Wait until {@link #value()} becomes greater than {@code value}.
	 * 
	 * @throws InterruptedException
	 *             when the calling thread interrupts while waiting.
	 */
	public void awaitGreater(T value) throws InterruptedException {
		// Returns at once if the value is already greater.
		await(new GreaterCondition(value));
	}

	/**
	 * Wait until {@link #value()} becomes greater than {@code value}. At most
	 * the specified Duration.
	 * 
	 * @throws InterruptedException
	 *             when the calling thread interrupts while waiting.
	 * @throws TimeoutException
	 *             when {@code timeout} {@link TimeUnit} has passed while
	 *             waiting.
	 */
	public void awaitGreater(T value, long timeout, TimeUnit unit)
			throws InterruptedException, TimeoutException {
		await(new GreaterCondition(value), timeout, unit);
	}

	/**
	 * Wait until {@link #value()} is smaller than {@code value}.
	 * 
	 * @throws InterruptedException
	 *             when the calling thread interrupts while waiting.
	 */
	public void awaitLess(T value) throws InterruptedException {
		// Returns at once if the value is already smaller.
		await(new LessCondition(value));
	}

	/**
	 * Wait until {@link #value()} is smaller than {@code value}. At most the
	 * specified Duration.
	 * 
	 * @throws InterruptedException
	 *             when the calling thread interrupts while waiting.
	 * @throws TimeoutException
	 *             when {@code timeout} {@link TimeUnit} has passed while
	 *             waiting.
	 */
	public void awaitLess(T value, long timeout, TimeUnit unit)
			throws InterruptedException, TimeoutException {

		await(new LessCondition(value), timeout, unit);
	}
}
