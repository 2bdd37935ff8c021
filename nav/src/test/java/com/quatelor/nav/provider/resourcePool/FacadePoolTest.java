/*
 * Checks that a facade pool over a resource pool wraps each fitting resource in a facade taken
 * from a cache. getAny waits for a facade that matches a predicate to appear, and the cache hands
 * out a single facade per resource.
 */
package com.quatelor.nav.provider.resourcePool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.quatelor.nav.robot.MobileRobotState;
import com.quatelor.resource.IResource;
import com.quatelor.resource.provider.AbstractResource;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class FacadePoolTest {

	/**
	 * Stores the id that the facade proxy returns from getId.
	 */
	static class Robot extends AbstractResource {
		final int _id;

		Robot(final int id) {
			super("kmp" + id);
			_id = id;
		}
	}

	/**
	 * Counts facade creations, so the test can prove the cache reuses facades.
	 */
	private final AtomicInteger _created = new AtomicInteger();

	/** The host's facade registry: a new MobileRobotState facade per call, none for other resources. */
	private <T> T createFacade(final Class<T> facadeClass, final IResource resource) {
		if (facadeClass != MobileRobotState.class || !(resource instanceof Robot)) {
			return null;
		}
		_created.incrementAndGet();
		// The proxy answers getId with the robot's id and null for every other method.
		return facadeClass.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { facadeClass },
				(p, m, a) -> "getId".equals(m.getName()) ? ((Robot) resource)._id : null));
	}

	@Test
	public void waitsForAMatchingFacade() throws Exception {
		final BasicResourcePool pool = new BasicResourcePool();
		final FacadeCache cache = new FacadeCache(this::createFacade);
		final BasicResourceFacadePool facades = new BasicResourceFacadePool(pool, cache);
		pool.add(new Robot(1));
		pool.add(new AbstractResource("lift") {
		});
		// Robot 3 arrives 200 ms later from another thread, so getAny has to wait for it.
		new Thread(() -> {
			try {
				Thread.sleep(200);
			} catch (final InterruptedException e) {
				return;
			}
			pool.add(new Robot(3));
		}).start();

		final MobileRobotState robot = facades.getAny(MobileRobotState.class, s -> s.getId() == 3, 2, TimeUnit.SECONDS);
		assertEquals(3, robot.getId());
		// All three resources count, but only the two robots have a MobileRobotState facade.
		assertEquals(3, facades.size());
		assertEquals(2, facades.facade(MobileRobotState.class).size());
		// No robot has id 5, so getAny gives null after 20 ms.
		assertNull(facades.getAny(MobileRobotState.class, s -> s.getId() == 5, 20, TimeUnit.MILLISECONDS));

		final int created = _created.get();
		final Robot r = new Robot(7);
		assertSame(cache.getFacade(MobileRobotState.class, r), cache.getFacade(MobileRobotState.class, r));
		// Two requests for the same resource created one facade.
		assertEquals(created + 1, _created.get());
	}
}
