/*
 * Checks executor helpers built on a shared scheduled thread pool. A serial executor runs
 * submitted jobs one at a time, in submission order, on the pool's threads, and its cancellation
 * and shutdownNow wake blocked waiters. A pausable executor holds tasks while paused, and
 * thread-group helpers run and find code in a named group. Each test shuts the pool down in
 * finally.
 */
package com.quatelor.nav.provider.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class ExecutorsTest {

	@Test
	public void serialVirtualExecutorKeepsOrder() throws Exception {
		final ScheduledExecutorService threads = NamedExecutors.newScheduledThreadPool("pool", 4);
		try {
			final ExecutorService serial = VirtualExecutors.newVirtualSerialExecutor(threads);
			final List<Integer> done = Collections.synchronizedList(new ArrayList<Integer>());
			final List<String> names = Collections.synchronizedList(new ArrayList<String>());
			Future<?> last = null;
			for (int i = 0; i < 5; i++) {
				final int job = i;
				last = serial.submit(() -> {
					// Earlier jobs sleep longer, 10 ms for job 0 down to 2 ms for job 4, so any
					// overlap would make them finish out of order.
					Thread.sleep(10 - 2 * job);
					names.add(Thread.currentThread().getName());
					done.add(job);
					return null;
				});
			}
			// Waiting for the last job is enough, since in a serial executor it runs after all the
			// others.
			last.get(2, TimeUnit.SECONDS);
			assertEquals(List.of(0, 1, 2, 3, 4), done);
			// The thread names show that the jobs ran on the named pool's threads.
			assertTrue(names.toString(), names.stream().allMatch(n -> n.startsWith("pool-")));
			serial.shutdown();
			assertTrue(serial.awaitTermination(2, TimeUnit.SECONDS));
		} finally {
			threads.shutdownNow();
		}
	}

	@Test(timeout = 10000)
	public void serialShutdownNowWhileAnotherThreadWaitsInGet() throws Exception {
		final ScheduledExecutorService threads = NamedExecutors.newScheduledThreadPool("pool", 2);
		try {
			final ExecutorService serial = VirtualExecutors.newVirtualSerialExecutor(threads);
			final Future<String> job = serial.submit(() -> {
				Thread.sleep(200);
				return "done";
			});
			final List<Throwable> got = Collections.synchronizedList(new ArrayList<Throwable>());
			final Thread waiter = new Thread(() -> {
				try {
					job.get();
				} catch (final Throwable e) {
					got.add(e);
				}
			});
			waiter.start();
			// Spins until the waiter is parked in get, so shutdownNow happens while it blocks.
			while (waiter.getState() != Thread.State.WAITING) {
				Thread.sleep(1);
			}
			serial.shutdownNow();
			waiter.join();
			// The blocked get must end with exactly one CancellationException rather than hang;
			// the test timeout catches a hang.
			assertTrue(got.toString(), got.size() == 1 && got.get(0) instanceof CancellationException);
			assertTrue(serial.awaitTermination(2, TimeUnit.SECONDS));
		} finally {
			threads.shutdownNow();
		}
	}

	@Test(timeout = 10000)
	public void serialCancelOfRunningJobWaitsForItsEnd() throws Exception {
		final ScheduledExecutorService threads = NamedExecutors.newScheduledThreadPool("pool", 2);
		try {
			final ExecutorService serial = VirtualExecutors.newVirtualSerialExecutor(threads);
			final CountDownLatch started = new CountDownLatch(1);
			final List<String> done = Collections.synchronizedList(new ArrayList<String>());
			final Future<?> first = serial.submit(() -> {
				started.countDown();
				try {
					Thread.sleep(5000);
				} catch (final InterruptedException e) {
					// On interrupt the job still runs 200 ms more before it finishes, so the
					// second job can start only after that.
					Thread.sleep(200);
				}
				done.add("first");
				return null;
			});
			final Future<?> second = serial.submit(() -> done.add("second"));
			started.await();
			assertTrue(first.cancel(true));
			second.get(2, TimeUnit.SECONDS);
			// "first" is still recorded before "second": cancelling a running job does not let the
			// next job start until the running one returns.
			assertEquals(List.of("first", "second"), done);
		} finally {
			threads.shutdownNow();
		}
	}

	@Test
	public void pausedExecutorWaitsForResume() throws Exception {
		final PausableScheduledExecutor exec = new PausableScheduledExecutor(1);
		try {
			exec.setPause(true);
			final Future<String> f = exec.submit(() -> "ran");
			try {
				// While the executor is paused the task does not run, so a short get times out.
				f.get(100, TimeUnit.MILLISECONDS);
				fail();
			} catch (final TimeoutException e) {
				assertFalse(f.isDone());
			}
			exec.setPause(false);
			assertEquals("ran", f.get(2, TimeUnit.SECONDS));
		} finally {
			exec.shutdownNow();
		}
	}

	@Test
	public void runsInAThreadGroup() throws Exception {
		final ThreadGroup group = new ThreadGroup("nav-test-group");
		assertSame(group, ThreadGroupUtil.runInThreadGroup(group, () -> Thread.currentThread().getThreadGroup()));
		assertSame(group, ThreadGroupUtil.find(ThreadGroupUtil.getRootThreadGroup(), "nav-test-group"));
		// The thread-tree text starts with a G marker followed by the group name.
		assertTrue(ThreadGroupUtil.writeThreadTree(group).startsWith("G nav-test-group "));
	}
}
