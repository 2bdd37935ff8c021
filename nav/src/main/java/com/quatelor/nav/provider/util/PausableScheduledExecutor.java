package com.quatelor.nav.provider.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/**
 * Extension of {@link ScheduledThreadPoolExecutor} supporting a setPause method
 * to pause and resume the execution of the tasks and timers.
 * 
 */
public class PausableScheduledExecutor extends ScheduledThreadPoolExecutor {
	/**
	 * Starts unpaused, so tasks run until setPause(true) is called.
	 */
	private AsyncBoolean _pause = new AsyncBoolean(false);

	public PausableScheduledExecutor(int corePoolSize) {
		super(corePoolSize);
	}
	
	public PausableScheduledExecutor(int corePoolSize, ThreadFactory threadFactory) {
		super(corePoolSize, threadFactory);
	}
	
	/**
	 * Pause or resume task execution and task timing of the periodic callable
	 * and timer tasks.
	 * 
	 * Note: An already running repetitive task, will keep on running until is
	 * next schedule occurs.
	 * 
	 * Note: The currently running thread-task, will be able to finish its
	 * execution, when pause is called. All following tasks will be put to
	 * halt, until the pause is set to false and a next thread-task becomes
	 * ready to be executed. Thus a halted next schedule might be executed
	 * immediately when pause is set back to false (see note about
	 * above, it will not keep on executing when a period occurs).
	 * 
	 * @param pause set to true to pause tasks, and set to false to resume them
	 */	
	public void setPause(boolean pause) {
		_pause.set(pause);
	}
	
	/**
	 * @return return the current pause status
	 */
	public boolean isPaused() {
		return _pause.value();
	}
	
	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		super.beforeExecute(t, r);
		try {
			// Runs on the worker thread before every task and blocks it while paused, so tasks
			// taken from the queue during a pause run only after resume.
			_pause.await(false);
		}
		catch (InterruptedException e) {
			// On interrupt the flag is restored and the task runs without waiting for the pause to
			// end.
			Thread.currentThread().interrupt();
		}
	}
}
