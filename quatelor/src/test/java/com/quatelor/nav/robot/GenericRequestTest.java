/*
 * Checks that a robot's execute(Request) answers the generic requests of both the robot and the
 * command package with a container of the matching package that carries the request id and the
 * data.
 */
package com.quatelor.nav.robot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class GenericRequestTest {

	private static final byte[] DATA = { 1, 2, 3 };

	/** A container stand-in of the given type answering with the request id and DATA. */
	private static Object container(final Class<?> type, final String id) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> method.getName().equals("getId") ? id : DATA.clone());
	}

	/** A robot stand-in whose execute(Request) answers generic requests of either package. */
	private static MobileRobot robot() {
		return (MobileRobot) Proxy.newProxyInstance(MobileRobot.class.getClassLoader(),
				new Class<?>[] { MobileRobot.class }, (proxy, method, args) -> {
					// A request not of the robot package's typed kind is cast to the command
					// package's typed kind; any other request would fail here with
					// ClassCastException.
					final Object request = args[0];
					if (request instanceof GenericRequestTyped) {
						return container(GenericRequestContainer.class, ((GenericRequestTyped<?>) request).getId());
					}
					return container(com.quatelor.nav.command.GenericRequestContainer.class,
							((com.quatelor.nav.command.GenericRequestTyped<?>) request).getId());
				});
	}

	@Test
	public void executesGenericRequestsById() {
		final GenericRequestContainer container = robot().execute(new GenericRequest("ID"));
		assertEquals("ID", container.getId());
		assertArrayEquals(DATA, container.getData());

		final com.quatelor.nav.command.GenericRequestContainer twin = robot()
				.execute(new com.quatelor.nav.command.GenericRequest("ID2"));
		assertEquals("ID2", twin.getId());
		assertArrayEquals(DATA, twin.getData());
	}
}
