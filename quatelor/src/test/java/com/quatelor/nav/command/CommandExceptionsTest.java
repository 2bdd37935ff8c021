/*
 * Checks the command exceptions: the coded exception joins message, cause description and error
 * code into one text while keeping each part readable, and the other exceptions keep a given cause
 * or are unchecked.
 */
package com.quatelor.nav.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.quatelor.command.CommandExecutionException;

public class CommandExceptionsTest {

	@Test
	public void commandErrorsCarryMessageAndCode() {
		final CommandWithErrorCodeExecutionException coded = new CommandWithErrorCodeExecutionException(
				"Move failed", "timeout", 7);
		// The joined form is message (cause description: ..., error code: ...), so "Move failed",
		// "timeout" and 7 give exactly this text.
		assertEquals("Move failed (cause description: timeout, error code: 7)", coded.getMessage());
		assertEquals("timeout", coded.getErrorMessage());
		assertEquals(7, coded.getErrorCode());
		final CommandWithErrorCodeExecutionException plain = new CommandWithErrorCodeExecutionException("Move failed");
		assertEquals("Move failed", plain.getMessage());
		// With only a message, the message is left as given and the error code is 0.
		assertEquals(0, plain.getErrorCode());

		final Exception cause = new IllegalStateException("bumper");
		final CommandExecutionException stop = new ExternalStopException("stopped", cause);
		assertSame(cause, stop.getCause());
		assertTrue(RuntimeException.class.isInstance(new RequestExecutionException("lost")));
	}
}
