/*
 * Checks the honk action of the robot package: its settings land in the parameter map under fixed
 * keys, a negative duration is rejected, and a copy keeps duration, continuity and on/off state.
 */
package com.quatelor.nav.robot.honk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.quatelor.parameters.provider.helpers.ParameterMapHelper;

public class HonkActionTest {

	@Test
	public void buildsValidatesAndCopiesHonkAction() {
		final HonkAction honk = new HonkAction(HonkCommand.ON).setContinuous(true).setHonkTimeDuration(2000);
		final ParameterMapHelper map = new ParameterMapHelper(honk.getParameters());
		// With no description set, the map holds "no description".
		assertEquals("no description", map.getString("CommandDescription"));
		assertTrue(map.getBoolean("IS_CONTINUOUS"));
		assertEquals(2000L, map.getLong("DURATION"));
		assertTrue(map.getBoolean("ON_OFF"));

		// The failed call keeps the earlier 2000, as the copy below confirms.
		assertThrows(IllegalArgumentException.class, () -> honk.setHonkTimeDuration(-1));
		final HonkAction copy = honk.copy();
		assertEquals(2000, copy.getHonkDurationTime());
		assertTrue(copy.getContinuous());
		assertTrue(copy.getHonkEnabled());
		assertFalse(new HonkAction(HonkCommand.OFF).copy().getHonkEnabled());
	}
}
