package com.quatelor.nav.robot;

import java.util.Map;
import java.util.Vector;

/**
 * Data class for the Sick MicroScan.
 *
 * 
 */
public class SickMicroScanLaserDiagnosticData extends LaserDiagnosticData {

	/**
	 * Active monitoring case: Current safety fields
	 */
	public static final String ACTIVE_MONITORING_CASE = "ACTIVECASE";

	/**
	 * Free safety fields: Violated status of safety fields. Violated Fields []: 0 = violated, 1 = not violated
	 */
	public static final String FREE_SAFETY_FIELDS = "FREESAFETYFIELDS";

	/**
	 * Contamination warning: values greater than zero indicate a contamination warning
	 */
	public static final String CONTAMINATION_WARNING = "CONTAMINATIONWARNING";

	/**
	 * Contamination error: values greater than zero indicate a contamination error
	 */
	public static final String CONTAMINATION_ERROR = "CONTAMINATIONERROR";

	/**
	 * Device error: values greater than zero indicate a device error
	 */
	public static final String DEVICE_ERROR = "DEVICEERROR";

	/**
	 * Manipulation error: values greater than zero indicate a manipulation error
	 */
	public static final String MANIPULATION_ERROR = "MANIPULATIONERROR";

	/**
	 * Application error: values greater than zero indicate an application error
	 */
	public static final String APPLICATION_ERROR = "APPLICATIONERROR";

	/**
	 * Constructs an instance of a Laser diagnostic data container.
	 *
	 * @param laser
	 *            The corresponding Instance of the Laser-Type.
	 * @param genericData
	 *            The generic data as map.
	 */
	public SickMicroScanLaserDiagnosticData(LaserInstance laser, Map<String, String> genericData) {
		super(laser, genericData);
	}

	/**
	 * Returns the active monitoring case from a sick laser.
	 *
	 * @return The active monitoring case.
	 */
	public int getActiveMonitoringCase() {
		// A missing key or non-numeric value makes parseInt throw NumberFormatException; the same
		// holds for every parsed getter below.
		return Integer.parseInt(getGenericData().get(ACTIVE_MONITORING_CASE));
	}

	/**
	 * Returns the violated status of the safety fields from a sick laser.
	 *
	 * @return The violated status of the safety fields.
	 */
	public Vector<Boolean> getViolatedSafetyFields() {
		// Exactly eight fields are always read. A shorter FREE_SAFETY_FIELDS string throws
		// StringIndexOutOfBoundsException, and characters past the eighth are ignored.
		final Vector<Boolean> violatedVec = new Vector<Boolean>(8);
		final String freeFields = getGenericData().get(FREE_SAFETY_FIELDS);
		final int numberOfBits = 8;

		for (int i = 0; i < numberOfBits; i++) {
			// '0' maps to true (violated), any other character to false; "01111111" gives true
			// followed by seven false.
			violatedVec.addElement(freeFields.charAt(i) == '0');
		}

		return violatedVec;
	}

	/**
	 * Returns the contamination warning from a sick laser.
	 *
	 * @return The Contamination Warning from the laser.
	 */
	public boolean getContaminationWarning() {
		// Only values above zero count as set: "2" gives true, while "0" and negative values give
		// false.
		if (Integer.parseInt(getGenericData().get(CONTAMINATION_WARNING)) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the contamination error from a sick laser.
	 *
	 * @return The Contamination error from the laser.
	 */
	public boolean getContaminationError() {
		// Same rule as the warning: any positive value reports an error.
		if (Integer.parseInt(getGenericData().get(CONTAMINATION_ERROR)) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the device error from a sick laser.
	 *
	 * @return The device error from the laser.
	 */
	public boolean getDeviceError() {
		// True only for values above zero.
		if (Integer.parseInt(getGenericData().get(DEVICE_ERROR)) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the manipulation error from a sick laser.
	 *
	 * @return The manipulation error from the laser.
	 */
	public boolean getManipulationError() {
		// True only for values above zero.
		if (Integer.parseInt(getGenericData().get(MANIPULATION_ERROR)) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the application error from a sick laser.
	 *
	 * @return The application error from the laser.
	 */
	public boolean getApplicationError() {
		// True only for values above zero.
		if (Integer.parseInt(getGenericData().get(APPLICATION_ERROR)) > 0) {
			return true;
		} else {
			return false;
		}
	}
}
