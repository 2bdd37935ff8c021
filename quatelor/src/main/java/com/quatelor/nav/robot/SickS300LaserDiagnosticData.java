package com.quatelor.nav.robot;

import java.util.Map;
import java.util.Vector;

/**
 * Data class for the Sick S300.
 *
 * 
 */
public class SickS300LaserDiagnosticData extends LaserDiagnosticData {

	/**
	 * Active monitoring case: Current safety fields
	 */
	public static final String ACTIVE_MONITORING_CASE = "ACTIVECASE";

	/**
	 * Free safety fields: Violated status of safety fields. Violated Fields []: 0 = violated, 1 = not violated
	 */
	public static final String FREE_SAFETY_FIELDS = "FREESAFETYFIELDS";

	/**
	 * Seven segment led: Represents the actual state of the sick seven segment led.
	 */
	public static final String SEVEN_SEGMENT_LED = "SEVENSEGLED";

	/**
	 * Ossd led: Represents the actual state of the sick ossd led.
	 */
	public static final String OSSD_LED = "OSSDLED";

	/**
	 * Reset led: Represents the actual state of the sick reset led.
	 */
	public static final String RESET_LED = "RESETLED";

	/**
	 * Warning led: Represents the actual state of the sick warning led.
	 */
	public static final String WARNING_LED = "WARNLED";

	/**
	 * Weak contamination led: Represents the actual state of the sick weak contamination led.
	 */
	public static final String WEAK_CONTAMINATION_LED = "WEAKCONTAMINATIONLED";

	/**
	 * Constructs an instance of a Laser diagnostic data container.
	 *
	 * @param laser
	 *            The corresponding Instance of the Laser-Type.
	 * @param genericData
	 *            The generic data as map.
	 */
	public SickS300LaserDiagnosticData(LaserInstance laser, Map<String, String> genericData) {
		super(laser, genericData);
	}

	/**
	 * Active monitoring case: Current safety fields
	 *
	 * @return the active monitoring case from the laser.
	 */
	public int getActiveMonitoringCase() {
		// Throws NumberFormatException when the key is missing or its value is not a whole number.
		return Integer.parseInt(getGenericData().get(ACTIVE_MONITORING_CASE));
	}

	/**
	 * Seven segment led: Represents the actual state of the sick seven segment led.
	 *
	 * @return The Seven Segment Led State from the laser.
	 */
	public String getSevenSegmentLed() {
		// Returned as stored without parsing, unlike the other LED values; a missing key gives
		// null.
		return getGenericData().get(SEVEN_SEGMENT_LED);
	}

	/**
	 * Ossd led: Represents the actual state of the sick ossd led.
	 *
	 * @return The Ossd Led State from the laser.
	 */
	public int getOssdLed() {
		// Parsed to int, so a missing or non-numeric value throws NumberFormatException.
		return Integer.parseInt(getGenericData().get(OSSD_LED));
	}

	/**
	 * Reset led: Represents the actual state of the sick reset led.
	 *
	 * @return The Reset Led State from the laser.
	 */
	public int getResetLed() {
		return Integer.parseInt(getGenericData().get(RESET_LED));
	}

	/**
	 * Warning led: Represents the actual state of the sick warning led.
	 *
	 * @return The Warning Led State from the laser.
	 */
	public int getWarnLed() {
		// Note that the key is "WARNLED", not "WARNINGLED".
		return Integer.parseInt(getGenericData().get(WARNING_LED));
	}

	/**
	 * Weak contamination led: Represents the actual state of the sick weak contamination led.
	 *
	 * @return The Weak Contamination Led State from the laser.
	 */
	public int getWeakContaminationLed() {
		return Integer.parseInt(getGenericData().get(WEAK_CONTAMINATION_LED));
	}

	/**
	 * Returns the violated status of the safety fields from a sick laser, one entry per reported field.
	 *
	 * @return The violated status of the safety fields.
	 */
	public Vector<Boolean> getViolatedSafetyFields() {
		// A missing key makes freeFields null, and length() then throws NullPointerException.
		final String freeFields = getGenericData().get(FREE_SAFETY_FIELDS);
		final Vector<Boolean> violatedVec = new Vector<Boolean>(freeFields.length());
		// One entry per character, so the vector length follows the reported string, e.g. "101"
		// gives false, true, false. An empty string gives an empty vector.
		for (int i = 0; i < freeFields.length(); i++) {
			violatedVec.addElement(freeFields.charAt(i) == '0');
		}
		return violatedVec;
	}

}
