/*
 * Checks that dispatch calls the plain receiver first, then every typed receiver whose type the
 * message is an instance of. Removing a registration changes later routing.
 */
package com.quatelor.nav.commext;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class TypedInputPortAdapterTest
{
	@Test
	public void routesByTypeAfterThePlainReceiver()
	{
		final List<String> log = new ArrayList<>();
		final TypedInputPortAdapter<Object> port = new TypedInputPortAdapter<>();
		final MessageHandler<Number> num = m -> log.add("num:" + m);
		port.setReceiver(m -> log.add("plain:" + m));
		port.addReceiver(Number.class, num);
		port.addReceiver(Integer.class, m -> log.add("int:" + m));
		port.addReceiver(Integer.class, m -> {
			throw new MessageIOException("bad receiver");
		});
		
		port.dispatch(5);
		port.dispatch("s");
		port.dispatch(2.5);
		
		// a failing receiver is logged; the others still get the message
		assertEquals("plain:5", log.get(0));
		// The Integer 5 matches both the Number and the Integer receivers. Their order is not
		// fixed, so they are compared as a set, and the throwing receiver adds no entry.
		assertEquals(new HashSet<>(Arrays.asList("int:5", "num:5")), new HashSet<>(log.subList(1, 3)));
		// "s" matches no typed receiver, and 2.5 is a Double, so only the Number receiver gets it.
		assertEquals(Arrays.asList("plain:s", "plain:2.5", "num:2.5"), log.subList(3, 6));
		
		// removing a registration drops the routes cached for Integer
		log.clear();
		port.removeReceiver(Number.class, num);
		port.dispatch(7);
		assertEquals(Arrays.asList("plain:7", "int:7"), log);
	}
}
