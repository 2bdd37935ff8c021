package com.quatelor.nav.provider;

import com.quatelor.nav.command.CommandContainer;
import com.quatelor.nav.command.NavExecutionResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Convenience Set, which contains {@link CommandContainer}s and provides some convenience methods */
public class ContainerSet extends HashSet<CommandContainer<?, NavExecutionResult>>
{
	private static final long serialVersionUID = 2584367913270456798L;

	/** Cancels all command containers in this set. */
	public void cancel()
	{
		// Containers are visited in HashSet iteration order, which is unspecified.
		for (CommandContainer<?, NavExecutionResult> cont : this)
		{
			cont.cancel();
		}
	}

	/**
	 * Blocks and waits until all command container have removed their running command!!
	 */
	public void awaitFinished()
	{
		for (CommandContainer<?, NavExecutionResult> cont : this)
		{
			cont.awaitFinished();
		}
	}

	/**
	 * Blocks for maximum the given time and waits until all command container have removed their
	 * running command!!
	 */
	public void awaitFinished(long timeout, TimeUnit unit) throws TimeoutException
	{
		// One deadline covers all containers: with a 2 s timeout, if the first takes 1.5 s the
		// next gets about 500 ms. Later containers may receive zero or a negative remaining time.
		long deadline = NavUtil.realTimeMillis() + unit.toMillis(timeout);
		for (CommandContainer<?, NavExecutionResult> cont : this)
		{
			cont.awaitFinished(deadline - NavUtil.realTimeMillis(), TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Blocks and waits for the result of the commands in the container.
	 * After one command is finalized, this method blocks for the next one.
	 */
	public Collection<NavExecutionResult> awaitFinalized()
	{
		// Results follow the set's iteration order, not insertion order, so they cannot be matched
		// to containers by position.
		final List<NavExecutionResult> results = new ArrayList<NavExecutionResult>();
		for (CommandContainer<?, NavExecutionResult> cont : this)
		{
			results.add(cont.awaitFinalized());
		}
		return results;
	}

	/**
	 * Blocks the given time and waits for the result of the commands in the container.
	 * After one command is finalized, this method blocks for the next one. The given
	 * time of the timeout is the whole time for all containers!
	 *
	 * @param timeout
	 * @param unit
	 */
	public Collection<NavExecutionResult> awaitFinalized(long timeout, TimeUnit unit)
			throws TimeoutException
	{
		final List<NavExecutionResult> results = new ArrayList<NavExecutionResult>();
		// Same shared deadline as above; a TimeoutException from any container ends the call, and
		// results gathered so far are not returned.
		long deadline = NavUtil.realTimeMillis() + unit.toMillis(timeout);
		for (CommandContainer<?, NavExecutionResult> cont : this)
		{
			results.add(cont.awaitFinalized(deadline - NavUtil.realTimeMillis(), TimeUnit.MILLISECONDS));
		}
		return results;
	}

	/**
	 * Checks if all {@link NavExecutionResult} objects have been completed.
	 *
	 * @param results
	 * @return true if each result has completed, otherwise false
	 */
	public static boolean isCompleted(Collection<NavExecutionResult> results)
	{
		for (NavExecutionResult r : results)
		{
			// An empty collection counts as completed.
			if (!r.isCompleted()) { return false; }
		}
		return true;
	}

	/**
	 * Returns a {@link Collection} of exceptions encountered during the
	 * processing of a passed collection of results.
	 *
	 * @param results
	 * @return Collection of Exceptions
	 */
	public static Collection<Exception> hasErrors(Collection<NavExecutionResult> results)
	{
		// Despite the name this returns the errors themselves; an empty list means no result
		// reported an error.
		List<Exception> exs = new ArrayList<Exception>();
		for (NavExecutionResult r : results)
		{
			if (r.hasError()) { exs.add(r.getError()); }
		}
		return exs;
	}
}
