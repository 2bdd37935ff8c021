package com.quatelor.nav.provider.util;

import com.quatelor.nav.provider.NavUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class Signal {
	/**
	 * Each waiter adds its own flag. set releases only the threads waiting at that moment; the
	 * signal does not stay set, and a later await blocks until the next set.
	 */
	private Collection<AtomicBoolean> _waitList = new ArrayList<AtomicBoolean>();
	private boolean _disposed = false;
	
	/**
	 * Sets the signal and allow any waiting threads to proceed.
	 */
	public void set() {
		synchronized(_waitList) {
			for(AtomicBoolean b : _waitList) {
				// lazySet is enough because each waiter reads its flag under the same monitor.
				b.lazySet(false);
			}
			_waitList.clear();
			_waitList.notifyAll();
		}
	}

	/**
	 * Set the signal and dispose it. Any thread subsequently waiting for the
	 * signal will immediately return.
	 */
	public void dispose() {
		// Written before set() takes the monitor, so woken waiters and later callers see it.
		_disposed = true;
		set();
	}
	
	/**
	 * Check whether this signal is disposed.
	 * 
	 * @return whether this signal is disposed.
	 */
	public boolean isDisposed() {
		return _disposed;
	}
	
	/**
	 * Blocks the current thread until the signal is set, or the signal is
	 * disposed. It returns immediately if the signal is already disposed.
	 * 
	 * @throws InterruptedException
	 */
	public void await() throws InterruptedException {
		AtomicBoolean waitFlag = new AtomicBoolean(true);
		synchronized(_waitList) {
			if (_disposed) return;
			
			_waitList.add(waitFlag);
			while (waitFlag.get()) {
				// The loop absorbs spurious wakeups; only set clearing this flag ends the wait.
				_waitList.wait();
			}
		}
	}
	
	/**
	 * Blocks the current thread until the signal is set, or the signal is
	 * disposed. It returns immediately if the signal is already disposed.
	 * 
	 * @param timeoutMs the timeout to wait
	 * @return true if the signal is set, or false if the signal is disposed or
	 *         it timed out.
	 * @throws InterruptedException
	 */
	public boolean await(long timeoutMs) throws InterruptedException {
		long deadline = NavUtil.realTimeMillis() + timeoutMs;
		AtomicBoolean waitFlag = new AtomicBoolean(true);
		synchronized(_waitList) {
			if (_disposed) return false;
			
			_waitList.add(waitFlag);
			while (waitFlag.get()) {
				long timeLeft = deadline - NavUtil.realTimeMillis();
				// On timeout the flag stays in the list until the next set clears it.
				if (timeLeft <= 0) return false;
				_waitList.wait(timeLeft);
			}

			// A waiter woken by dispose returns false, not true.
			return !_disposed;
		}
	}
	
	/**
	 * Blocks the current thread until the signal is set, or the signal is
	 * disposed. It returns immediately if the signal is already disposed.
	 * 
	 * @param timeout the timeout to wait
	 * @param unit the time unit of the timeout
	 * @return true if the signal is set, or false if the signal is disposed or
	 *         it timed out.
	 * @throws InterruptedException
	 */
	public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
		// Timeouts under one millisecond truncate to 0 and return false at once.
		return await(unit.toMillis(timeout));
	}
}
