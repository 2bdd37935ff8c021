/*
 * Checks the off-path recovery pair: the return action's default limits of 2.0 and 0.174, and that
 * copying the off-path condition keeps its translational and rotational deviation bounds.
 */
package com.quatelor.nav.recover;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RecoverTest {

	@Test
	public void recoverPairsKeepTheirLimits() {
		final ReturnToPathRecover action = new ReturnToPathRecover();
		assertEquals(2.0, action.getMaxRecoveredDist(), 0);
		assertEquals(0.174, action.getMaxDeltaOrientation(), 0);
		final OffPathCondition condition = (OffPathCondition) new OffPathCondition(0.3, 0.2).copy();
		assertEquals(0.3, condition.getMaxDeviationTrans(), 0);
		assertEquals(0.2, condition.getMaxDeviationRot(), 0);
	}
}
