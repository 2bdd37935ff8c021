/*
 * Checks that a container set waits for all of its containers and returns their results, sums up
 * completion and errors, and cancels every member. The fakes are dynamic proxies: result proxies
 * answer from the given error, and container proxies log their calls into _calls.
 */
package com.quatelor.nav.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quatelor.command.CommandExecutionException;
import com.quatelor.nav.command.CommandContainer;
import com.quatelor.nav.command.NavExecutionResult;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ContainerSetTest {

	/**
	 * Calls seen by the container proxies, in order, so the tests can assert which methods reached
	 * them.
	 */
	private final List<String> _calls = new ArrayList<String>();

	/**
	 * With a null error the result is completed and has no error, and with an error it is not
	 * completed and hasError is true; every other method returns false.
	 */
	private static NavExecutionResult result(final CommandExecutionException error) {
		return (NavExecutionResult) Proxy.newProxyInstance(ContainerSetTest.class.getClassLoader(),
				new Class<?>[] { NavExecutionResult.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "isCompleted":
						return error == null;
					case "hasError":
						return error != null;
					case "getError":
						return error;
					default:
						return false;
					}
				});
	}

	/**
	 * hashCode and equals answer by identity because otherwise they would fall to the default
	 * branch and return null. That keeps the proxies distinct and usable in hashed collections.
	 */
	@SuppressWarnings("unchecked")
	private CommandContainer<?, NavExecutionResult> container(final NavExecutionResult result) {
		return (CommandContainer<?, NavExecutionResult>) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { CommandContainer.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "hashCode":
						return System.identityHashCode(p);
					case "equals":
						return p == a[0];
					case "awaitFinalized":
						// With no arguments the untimed overload was called; otherwise a[1] is the
						// time unit of the timed call.
						_calls.add("awaitFinalized" + (a == null ? "" : " " + a[1]));
						return result;
					default:
						_calls.add(m.getName());
						return null;
					}
				});
	}

	@Test
	public void awaitsAndCancelsAllContainers() throws Exception {
		final ContainerSet set = new ContainerSet();
		set.add(container(result(null)));
		set.add(container(result(null)));

		final Collection<NavExecutionResult> results = set.awaitFinalized(2, TimeUnit.SECONDS);
		assertEquals(2, results.size());
		assertTrue(ContainerSet.isCompleted(results));
		assertTrue(ContainerSet.hasErrors(results).isEmpty());
		// The set was called with 2 SECONDS, yet each container received a timed wait in
		// MILLISECONDS.
		assertEquals(List.of("awaitFinalized MILLISECONDS", "awaitFinalized MILLISECONDS"), _calls);

		final CommandExecutionException error = new CommandExecutionException("blocked");
		set.add(container(result(error)));
		// The untimed wait covers all three containers, and the errored one makes the whole set
		// not completed.
		final Collection<NavExecutionResult> all = set.awaitFinalized();
		assertFalse(ContainerSet.isCompleted(all));
		assertSame(error, ContainerSet.hasErrors(all).iterator().next());
		_calls.clear();
		set.cancel();
		// Cancel reaches each of the three containers once.
		assertEquals(List.of("cancel", "cancel", "cancel"), _calls);
	}
}
