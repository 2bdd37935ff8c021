package com.quatelor.nav.provider.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Utilities which create {@link ExecutorService}s with named threads. The
 * threads belong to the given {@link ThreadGroup} or, if none is given, to the
 * thread group from which the utilities are invoked. Threads are named with the
 * value passed to the utilities; in pools a counter is appended.
 * 
 */
public final class NamedExecutors {

	private NamedExecutors() {
	}

	public static ExecutorService newCachedExecutor(final String name) {
		// The group is captured when the executor is created, so later pool threads join the
		// creator's group whichever thread triggers them.
		final ThreadGroup g = Thread.currentThread().getThreadGroup();
		return Executors.newCachedThreadPool(new ThreadFactory() {
			private int _cnt = 0;

			@Override
			public Thread newThread(Runnable r) {
				// Threads are named name-0, name-1, … in creation order.
				return new Thread(g, r, name + "-" + _cnt++);
			}
		});
	}

	public static ExecutorService newSingleThreadedExecutor(String name) {
		return newSingleThreadedExecutor(Thread.currentThread()
				.getThreadGroup(), name);
	}

	public static ScheduledExecutorService newSingleThreadScheduledExecutor(
			String name) {
		return newSingleThreadScheduledExecutor(Thread.currentThread()
				.getThreadGroup(), name);
	}

	public static ExecutorService newSingleThreadedExecutor(
			final ThreadGroup group, final String name) {
		return Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				// Every thread gets the same name, including a replacement created after a task
				// fails.
				return new Thread(group, r, name);
			}
		});
	}

	public static ScheduledExecutorService newSingleThreadScheduledExecutor(
			final ThreadGroup group, final String name) {
		return Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				return new Thread(group, r, name);
			}
		});
	}

	public static ScheduledExecutorService newScheduledThreadPool(
			final String name, int corePoolSize) {
		// The thread group is read on the calling thread.
		return newScheduledThreadPool(name, corePoolSize, Thread
				.currentThread().getThreadGroup());

	}

	public static ScheduledExecutorService newScheduledThreadPool(
			final String name, int corePoolSize, final ThreadGroup group) {
		return Executors.newScheduledThreadPool(corePoolSize,
				new ThreadFactory() {
					private int _cnt = 0;

					@Override
					public Thread newThread(Runnable r) {
						// Threads are named name-0, name-1, … in creation order.
						return new Thread(group, r, name + "-" + _cnt++);
					}
				});

	}
}
