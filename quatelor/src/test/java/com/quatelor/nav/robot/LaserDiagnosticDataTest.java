/*
 * Checks how the laser diagnostic types decode their string map: an empty ERRORS entry means no
 * error, each FREESAFETYFIELDS digit becomes a violated-field flag with 1 read as free, and
 * numeric entries become a case number or flags.
 */
package com.quatelor.nav.robot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class LaserDiagnosticDataTest {

	/**
	 * Builds a map from alternating key and value arguments; an odd count throws
	 * ArrayIndexOutOfBoundsException on the last key.
	 */
	private static Map<String, String> data(final String... keyValues) {
		final Map<String, String> map = new HashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			map.put(keyValues[i], keyValues[i + 1]);
		}
		return map;
	}

	@Test
	public void decodesSickDiagnostics() {
		final LaserDiagnosticData s300 = new SickS300LaserDiagnosticData(null,
				data("ERRORS", "", "FREESAFETYFIELDS", "101", "ACTIVECASE", "3"));
		assertFalse(s300.hasError());
		assertNull(s300.getError());
		final SickS300LaserDiagnosticData typed = s300.as(SickS300LaserDiagnosticData.class);
		assertSame(s300, typed);
		// "101" reads as free, violated, free, so the violated flags are false, true, false.
		assertEquals(Arrays.asList(false, true, false), typed.getViolatedSafetyFields());
		assertEquals(3, typed.getActiveMonitoringCase());
		// as() returns the same object for its own type and throws for an unrelated diagnostic
		// type.
		assertThrows(ClassCastException.class, () -> s300.as(SickMicroScanLaserDiagnosticData.class));

		final SickMicroScanLaserDiagnosticData microScan = new SickMicroScanLaserDiagnosticData(null,
				data("ERRORS", "laser dirty", "FREESAFETYFIELDS", "01111111", "CONTAMINATIONWARNING", "2",
						"DEVICEERROR", "0"));
		assertTrue(microScan.hasError());
		// A non-empty ERRORS text becomes an error carrying that text as its message.
		assertEquals("laser dirty", microScan.getError().getMessage());
		assertEquals(Arrays.asList(true, false, false, false, false, false, false, false),
				microScan.getViolatedSafetyFields());
		// CONTAMINATIONWARNING "2" reads as true and DEVICEERROR "0" as false.
		assertTrue(microScan.getContaminationWarning());
		assertFalse(microScan.getDeviceError());
		assertEquals(SickMicroScanLaserDiagnosticData.class, SickLaserType.SICK_MICROSCAN.getDiagnosticDataType());
	}
}
