/*
 * Checks that a crossover comm hands each side's messages to the opposite side's receiver on its
 * own thread, named CrossoverComm. After dispose, both sides throw HandlerDisposedException.
 */
package com.quatelor.nav.commext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadedCrossoverCommTest
{
	@Test
	public void bridgesBothSidesOnItsOwnThread() throws Exception
	{
		// Receivers run on another thread, so their results are collected in thread-safe queues
		// and polled with a timeout.
		final BlockingQueue<String> otherSide = new ArrayBlockingQueue<>(4);
		final BlockingQueue<String> thisSide = new ArrayBlockingQueue<>(4);
		final ThreadedCrossoverComm<String> comm = new ThreadedCrossoverComm<>();
		comm.getOtherSide().setReceiver(m -> otherSide.add(m + "@" + Thread.currentThread().getName()));
		comm.setReceiver(m -> thisSide.add(m + "@" + Thread.currentThread().getName()));
		
		comm.handle("a");
		comm.getOtherSide().handle("b");
		// The thread-name suffix proves that delivery ran on the comm's worker thread and not on
		// the caller.
		assertEquals("a@CrossoverComm", otherSide.poll(5, TimeUnit.SECONDS));
		assertEquals("b@CrossoverComm", thisSide.poll(5, TimeUnit.SECONDS));
		
		comm.dispose();
		try
		{
			comm.handle("c");
			fail("handled after dispose");
		}
		catch (final HandlerDisposedException e)
		{
			// expected
		}
		try
		{
			// Disposing this side also closes the other side.
			comm.getOtherSide().handle("d");
			fail("other side handled after dispose");
		}
		catch (final HandlerDisposedException e)
		{
			// expected
		}
	}
}
