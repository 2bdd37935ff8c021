/*
 * Checks the ALIGN orientations: four quarter-turn angles, nearest-angle matching, the PATH
 * reference system, and rejection of an empty map and of combining FORWARD with a map.
 */
package com.quatelor.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class OrientationsTest {

	@Test
	public void alignedOrientationsAndBestMatch() {
		assertEquals(Arrays.asList(0.0, Math.PI / 2, Math.PI, 3 * Math.PI / 2),
				new ArrayList<>(Orientations.ALIGN.values()));
		assertEquals(Math.PI, Orientations.ALIGN.getBestMatch(3.0), 0);
		// −1.4 wraps to about 4.88, which lies nearest 3π/2 ≈ 4.71.
		assertEquals(3 * Math.PI / 2, Orientations.ALIGN.getBestMatch(-1.4), 0);
		assertEquals(Orientations.ReferenceSystem.PATH, Orientations.ALIGN.getReferenceSystem());
		assertThrows(IllegalArgumentException.class, () -> Orientations.FORWARD.or(Orientations.map(0)));
		assertThrows(IllegalArgumentException.class, () -> Orientations.map());
	}
}
