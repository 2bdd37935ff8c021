/*
 * Checks views over resource pools. A filtered view reports and waits for matching resources. A
 * union counts the members of every joined pool, and a registering pool registers a resource with
 * a registry on add and unregisters it on remove or clear.
 */
package com.quatelor.nav.provider.resourcePool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.ResourceFilter;
import com.quatelor.resource.pool.ResourceListener;
import com.quatelor.resource.provider.AbstractResource;
import com.quatelor.resource.provider.IResourceRegistrationKey;
import com.quatelor.resource.provider.IResourceRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ResourcePoolTest {

	static class Res extends AbstractResource {
		Res(final String name) {
			super(name);
		}
	}

	/**
	 * Matches resources whose names start with "lift"; the cast expects AbstractResource.
	 */
	private static final ResourceFilter LIFTS = r -> ((AbstractResource) r).getName().startsWith("lift");

	@Test
	public void filteredViewWaitsForAMatchingResource() throws Exception {
		final BasicResourcePool pool = new BasicResourcePool();
		pool.add(new Res("robot1"));
		final FilteredResourcePool lifts = new FilteredResourcePool(pool, LIFTS);
		final List<String> events = new ArrayList<String>();
		// The listener sees only events for resources that pass the filter.
		lifts.addResourceListener(new ResourceListener() {
			@Override
			public void resourceAdded(final IResource r) {
				events.add("+" + r);
			}

			@Override
			public void resourceRemoved(final IResource r) {
				events.add("-" + r);
			}
		});
		final Res lift2 = new Res("lift2");
		// robot2 and lift2 arrive 100 ms later from another thread, and only lift2 passes the
		// filter.
		new Thread(() -> {
			try {
				Thread.sleep(100);
			} catch (final InterruptedException e) {
				return;
			}
			pool.add(new Res("robot2"));
			pool.add(lift2);
		}).start();

		assertSame(lift2, lifts.getAny(r -> true, 2, TimeUnit.SECONDS));
		// No lift9 exists, so the wait ends with null after 50 ms.
		assertNull(lifts.getAny(r -> r.toString().equals("lift9"), 50, TimeUnit.MILLISECONDS));
		pool.remove(lift2);
		// robot2 caused no event, and removing lift2 from the base pool reaches the view.
		assertEquals(List.of("+lift2", "-lift2"), events);
		assertEquals(0, lifts.size());
		assertEquals(true, lifts.isEmpty());
	}

	@Test
	public void unionCountsItsSubPools() {
		final List<String> registry = new ArrayList<String>();
		final RegisteringResourcePool registering = new RegisteringResourcePool(new IResourceRegistry() {
			@Override
			public IResourceRegistrationKey registerResource(final AbstractResource resource) {
				registry.add("+" + resource);
				// The key prints as its resource, so an unregistration logs the same name as the
				// registration.
				return new IResourceRegistrationKey() {
					@Override
					public String toString() {
						return resource.toString();
					}
				};
			}

			@Override
			public void unregisterResource(final IResourceRegistrationKey key) {
				registry.add("-" + key);
			}
		});
		final Res lift1 = new Res("lift1");
		registering.add(new Res("robot1"));
		registering.add(lift1);
		registering.add(new Res("robot2"));
		final UnionResourcePool union = new UnionResourcePool();
		union.join(registering);
		union.join(new FilteredResourcePool(registering, LIFTS));

		// The base pool holds 3 resources and the filtered view holds lift1, so the union counts
		// 4, with lift1 counted once per sub-pool.
		assertEquals(4, union.getAll().size());
		assertEquals(4, union.size());
		assertEquals(2, union.getAll(LIFTS).size());
		registering.remove(lift1);
		// Removing lift1 from the base pool also removes it from the filtered view, which leaves
		// the two robots.
		assertEquals(2, union.size());
		assertEquals(List.of("+robot1", "+lift1", "+robot2", "-lift1"), registry);
		// a second add is no new registration; getAll is a copy, so removing while iterating it works
		registering.add(lift1);
		registering.add(lift1);
		for (final IResource r : registering.getAll()) {
			if (r != lift1) {
				registering.remove(r);
			}
		}
		assertEquals(List.of(lift1), List.copyOf(registering.getAll()));
		registering.clear();
		// Four earlier entries, then +lift1 as entry 4, one unregistration each for the two
		// robots, and -lift1 from clear as entry 7.
		assertEquals(8, registry.size());
		assertEquals(List.of("+lift1", "-lift1"), List.of(registry.get(4), registry.get(7)));
		// The union is empty because both of its sub-pools are empty.
		assertEquals(true, union.isEmpty());
	}
}
