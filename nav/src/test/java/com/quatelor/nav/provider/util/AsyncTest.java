/*
 * Checks the waiting helpers: values and signals set from another thread after a short delay wake
 * the waiters, and timeouts surface as exceptions or false. It also checks that a
 * reference-counted singleton is disposed on its last release.
 */
package com.quatelor.nav.provider.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class AsyncTest {

	/**
	 * Runs r on a new thread after about 50 ms, giving the waiting call time to start; if the
	 * sleep is interrupted, r is skipped.
	 */
	private static void later(final Runnable r) {
		new Thread(() -> {
			try {
				Thread.sleep(50);
			} catch (final InterruptedException e) {
				return;
			}
			r.run();
		}).start();
	}

	@Test
	public void waitsForValuesAndSignals() throws Exception {
		final AsyncInteger count = new AsyncInteger(0);
		later(() -> count.set(5));
		count.awaitGreater(3, 2, TimeUnit.SECONDS);
		assertEquals(5, count.value());
		try {
			count.awaitLess(5, 20, TimeUnit.MILLISECONDS);
			fail();
		} catch (final TimeoutException e) {
			// strictly less: 5 is not less than 5
		}

		final AsyncBoolean flag = new AsyncBoolean(false);
		later(() -> flag.set(true));
		flag.await(true, 2, TimeUnit.SECONDS);

		final Signal signal = new Signal();
		later(signal::set);
		assertTrue(signal.await(2000));
		// Returns false although set was called once before, so one set does not satisfy a second
		// await.
		assertFalse(signal.await(20));
		signal.dispose();
		assertFalse(signal.await(2000));

		final PollingInterval interval = new PollingInterval(60000, 0);
		// With these arguments the first call reports the interval as passed and an immediate
		// second call does not.
		assertTrue(interval.hasPassed());
		assertFalse(interval.hasPassed());
	}

	@Test
	public void singletonIsDisposedWithTheLastRelease() {
		final List<Object> disposed = new ArrayList<Object>();
		final AutoDisposeSingleton<Object> single = new AutoDisposeSingleton<Object>() {
			@Override
			protected Object create() {
				return new Object();
			}

			@Override
			protected void dispose(final Object instance) {
				disposed.add(instance);
			}
		};
		final Object first = single.acquire();
		assertSame(first, single.acquire());
		// Two acquires need two releases: the first release disposes nothing, the second disposes
		// the instance, and the next acquire creates a fresh one.
		single.release(first);
		assertTrue(disposed.isEmpty());
		single.release(first);
		assertEquals(List.of(first), disposed);
		assertNotSame(first, single.acquire());
	}
}
