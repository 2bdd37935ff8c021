/*
 * Checks how the wake-up command manages its timeout entries, and that the sleep command's copy
 * keeps its description.
 */
package com.quatelor.nav.standby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.quatelor.parameters.provider.helpers.ParameterMapHelper;

public class StandbyCommandsTest {

	@Test
	public void wakeUpTimeoutAndSleepDescription() {
		final WakeUpCommand wakeUp = new WakeUpCommand();
		// The helper wraps the command's live map, so each read below sees the later changes to
		// the command.
		final ParameterMapHelper map = new ParameterMapHelper(wakeUp.getParameters());
		assertEquals("no description", map.getString("CommandDescription"));
		assertFalse(map.getBoolean("noTimeout"));
		assertFalse(wakeUp.getParameters().contains("timeout"));

		wakeUp.setTimeout(5);
		assertEquals(5, map.getInteger("timeout"));
		// withoutTimeout removes the timeout entry and sets noTimeout; a later setTimeout clears
		// the flag again.
		wakeUp.withoutTimeout();
		assertFalse(wakeUp.getParameters().contains("timeout"));
		assertTrue(map.getBoolean("noTimeout"));
		assertTrue(new ParameterMapHelper(wakeUp.copy().getParameters()).getBoolean("noTimeout"));
		wakeUp.setTimeout(3);
		assertFalse(map.getBoolean("noTimeout"));

		assertEquals("nap", new SleepCommand().setDescription("nap").copy().getDescription());
	}
}
