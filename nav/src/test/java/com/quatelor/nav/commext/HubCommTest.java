/*
 * Checks that a hub passes each outgoing message to every attached backend. Each EchoComm echoes
 * the message back, so the hub receiver sees it once per backend.
 */
package com.quatelor.nav.commext;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HubCommTest
{
	@Test
	public void fansOutToEveryBackend() throws MessageIOException
	{
		final List<Object> received = new ArrayList<>();
		final HubComm<Object> hub = new HubComm<>();
		final EchoComm first = new EchoComm();
		final EchoComm second = new EchoComm();
		hub.addCommBackend(first);
		hub.addCommBackend(second);
		hub.setReceiver(received::add);
		
		hub.handle("x");
		// Two backends each echo "x", so the receiver gets it twice.
		assertEquals(Arrays.asList("x", "x"), received);
		
		hub.removeCommBackend(second);
		hub.handle("y");
		assertEquals(Arrays.asList("x", "x", "y"), received);
		// The removed backend saw only "x", and "y" came back once, through the first backend
		// alone.
		assertEquals(Arrays.asList("x"), second._sent);
	}
}
