/*
 * Checks the robot filters in both forms, applied to resources that offer a robot capability and
 * applied directly to robots, along with the any, none and capability filters of the resource
 * pool. Robots are dynamic proxies that answer only name, id and map info; the local resource
 * class serves capabilities by type, and a helper turns the resources a filter accepts into their
 * robot names for comparison.
 */
package com.quatelor.nav.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import com.quatelor.nav.MapInfo;
import com.quatelor.resource.IResource;
import com.quatelor.resource.pool.CapabilityFilter;
import com.quatelor.resource.pool.FacadeFilters;
import com.quatelor.resource.pool.ResourceFilter;
import com.quatelor.resource.pool.ResourceFilters;

public class MobileRobotFiltersTest {

	/** A resource offering the given capability objects. */
	private static final class Resource implements IResource {

		/**
		 * Capabilities in the order given; a lookup returns the first one that is an instance of
		 * the requested type.
		 */
		private final List<Object> _capabilities;

		Resource(final Object... capabilities) {
			_capabilities = Arrays.asList(capabilities);
		}

		@Override
		public boolean hasCapability(final Class<?> capability) {
			// A capability counts as present exactly when a lookup finds an instance of it.
			return getCapability(capability) != null;
		}

		@Override
		public <T> T getCapability(final Class<T> capability) {
			return _capabilities.stream().filter(capability::isInstance).map(capability::cast).findFirst()
					.orElse(null);
		}
	}

	/** A robot (state and facade) with the given name, id and map id. */
	private static MobileRobot robot(final String name, final int id, final int mapId) {
		// Every method of this map answers the map id.
		final MapInfo map = (MapInfo) Proxy.newProxyInstance(MapInfo.class.getClassLoader(),
				new Class<?>[] { MapInfo.class }, (proxy, method, args) -> mapId);
		return (MobileRobot) Proxy.newProxyInstance(MobileRobot.class.getClassLoader(),
				new Class<?>[] { MobileRobot.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getName":
						return name;
					case "getId":
						return id;
					case "getMapInfo":
						return map;
					default:
						// Any other method throws, so a filter reading more than name, id or map
						// info makes the test fail loudly.
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	private static List<String> accepted(final ResourceFilter filter, final List<IResource> resources) {
		return resources.stream().filter(filter::accept)
				.map(r -> r.getCapability(MobileRobotState.class).getName()).collect(Collectors.toList());
	}

	@Test
	public void filtersRobotsResourcesAndFacades() {
		final MobileRobot kmp1 = robot("kmp1", 1, 10);
		final MobileRobot kmp2 = robot("kmp2", 2, 20);
		final List<IResource> resources = Arrays.asList(new Resource(kmp1), new Resource(kmp2));
		assertEquals(Arrays.asList("kmp2"), accepted(MobileRobotFilters.name("kmp2"), resources));
		assertEquals(Arrays.asList("kmp1"), accepted(MobileRobotFilters.id(1), resources));
		assertEquals(Arrays.asList("kmp2"), accepted(MobileRobotFilters.map(20), resources));
		// A resource holding no robot is rejected by the name filter rather than making it fail.
		assertFalse(MobileRobotFilters.name("kmp1").accept(new Resource("no robot state")));

		// With the type argument the same filters are applied to robots directly instead of to
		// resources.
		assertTrue(MobileRobotFilters.<MobileRobot> name("kmp1").accept(kmp1));
		assertFalse(MobileRobotFilters.<MobileRobot> id(1).accept(kmp2));
		assertTrue(MobileRobotFilters.<MobileRobot> map(10).accept(kmp1));

		assertTrue(FacadeFilters.any().accept(kmp1));
		assertFalse(FacadeFilters.none().accept(kmp1));
		assertEquals(Arrays.asList("kmp1", "kmp2"), accepted(ResourceFilters.any(), resources));
		assertFalse(ResourceFilters.none().accept(resources.get(0)));
		assertEquals(Arrays.asList("kmp1", "kmp2"), accepted(new CapabilityFilter(MobileRobotState.class), resources));
		// With two required types, a resource offering only one of them is rejected.
		assertFalse(new CapabilityFilter(MobileRobotState.class, String.class).accept(resources.get(0)));
	}
}
