package com.quatelor.nav.provider.util;

import com.quatelor.nav.provider.NavUtil;

/**
 * Stopwatch for measuring repetitive intervals. It is optimized for repeated
 * measuring of equal intervals.
 */
public class PollingInterval {
	private long _nextDeadline;	
	private long _duration;
	private long _firstDelay;
	
	/**
	 * 
	 * @param durationMs the duration before hasPassed returns true
	 * @param firstDelayMs the delay before the first period has passed
	 */
	public PollingInterval(long durationMs, long firstDelayMs) {
		reset(durationMs, firstDelayMs);
	}
	
	/**
	 * Resets this stop-watch to the given interval settings.
	 * 
	 * @param durationMs new duration before hasPassed returns true
	 * @param firstDelayMs new delay before the first period has passed
	 */
	public final void reset(long durationMs, long firstDelayMs) {
		_firstDelay = firstDelayMs;
		_duration = durationMs;
		// Only the first deadline uses firstDelayMs; every later one adds durationMs.
		_nextDeadline = NavUtil.realTimeMillis() + firstDelayMs;
	}
	
	/**
	 * Resets this stop-watch to the current settings
	 */
	public final void reset() {
		_nextDeadline = NavUtil.realTimeMillis() + _firstDelay;
	}
	
	/**
	 * Calculates whether the threshold period has passed and returns true if it
	 * did..
	 * 
	 * @return if the set amount of time has passed
	 */
	public boolean hasPassed() {
		if(NavUtil.realTimeMillis() >= _nextDeadline) {
			// The deadline moves from the previous deadline, not from now, so the interval does
			// not drift. After a long gap it returns true on repeated calls until caught up:
			// duration 100, deadline 1000, polled at 1350 gives true four times.
			_nextDeadline += _duration;
			return true;
		}
		else {
			return false;
		}
	}
	
	/*
	 * Calculate the time left in case the full period has not passed yet,
	 * otherwise 0;
	 */
	public long getTimeLeft() {
		// Zero once the deadline has passed; never negative.
		return Math.max(0, _nextDeadline - NavUtil.realTimeMillis());
	}
}
