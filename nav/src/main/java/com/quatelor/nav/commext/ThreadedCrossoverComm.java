/*
 * Joins two sides through a shared executor. A message handled on this side is dispatched
 * asynchronously to the receivers of the other side. A message handled on the other side is
 * dispatched to this side's receivers. Both directions share the executor and the disposed flag.
 * After dispose, handle on either side throws HandlerDisposedException instead of queueing.
 */
package com.quatelor.nav.commext;

import com.quatelor.nav.provider.util.NamedExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThreadedCrossoverComm<M> extends AbstractTypedComm<M>
{
	
	private static final Logger	LOG	= LoggerFactory.getLogger(ThreadedCrossoverComm.class);
	
	private final ExecutorService		_crossExec		= NamedExecutors.newSingleThreadedExecutor("CrossoverComm");
	private final AbstractTypedComm<M>	_otherSideComm	= new AbstractTypedComm<M>()
														{
															@Override
															public void handle(M message) throws MessageIOException
															{
																if (_disposed)
																	throw new HandlerDisposedException();
																ThreadedCrossoverComm.this.dispatchAsync(message, _crossExec);
															}
														};
	
	/**
	 * Volatile so handle calls on other threads see dispose at once.
	 */
	private volatile boolean			_disposed		= false;
	
	@Override
	public void handle(M message) throws MessageIOException
	{
		if (_disposed)
			throw new HandlerDisposedException();
		_otherSideComm.dispatchAsync(message, _crossExec);
	}
	
	public TypedComm<M> getOtherSide()
	{
		return _otherSideComm;
	}
	
	public void dispose()
	{
		_disposed = true;
		_crossExec.shutdownNow();
		try
		{
			// Waits at most 100 ms for running deliveries; queued ones were already discarded by
			// shutdownNow.
			_crossExec.awaitTermination(100, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			LOG.debug("Executor did not shutdown properly", e);
			Thread.currentThread().interrupt();
		}
	}
	
}
