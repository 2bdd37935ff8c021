/*
 * Checks that the output tap drops matching outgoing messages before they reach the inner backend.
 * The input tap drops matching echoes, and messages injected into the input skip the input tap.
 */
package com.quatelor.nav.commext;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TappedCommTest
{
	@Test
	public void tapsDropAndInjectionSkipsTheInputTap() throws MessageIOException
	{
		final EchoComm inner = new EchoComm();
		final List<Object> received = new ArrayList<>();
		final TappedComm<Object> tapped = new TappedComm<>(inner);
		tapped.setReceiver(received::add);
		// An interceptor that returns true drops every Integer on the way out, so 1 never reaches
		// the inner backend.
		tapped.outputTap().addMessageInterceptor(Integer.class, m -> true);
		tapped.inputTap().setMessageInterceptor(m -> m.toString().startsWith("drop"));
		
		tapped.handle(1);
		tapped.handle("keep");
		tapped.handle("drop1");
		tapped.injectToInput().handle("drop-injected");
		
		assertEquals(Arrays.asList("keep", "drop1"), inner._sent);
		// "drop1" went out but its echo was dropped, while "drop-injected" reached the receiver
		// although it matches the input filter.
		assertEquals(Arrays.asList("keep", "drop-injected"), received);
	}
}
