/*
 * Checks the fixed id and name of the omniMove 200 robot type.
 */
package com.quatelor.nav.kmp.omnimove200;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KMPomniMove200Test {

	@Test
	public void typeIdentifier() {
		assertEquals(18, KMPomniMove200.TYPE.getId());
		assertEquals("KMPOmniMove200", KMPomniMove200.TYPE.getName());
	}
}
