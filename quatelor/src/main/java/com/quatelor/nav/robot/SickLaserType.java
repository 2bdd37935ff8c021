/*
 * Laser types, each with a public name, an internal name and the diagnostic data class that reads
 * that laser's data.
 */
package com.quatelor.nav.robot;

/**
 * An enumeration of names of all available Sick lasers.
 *
 */
public enum SickLaserType implements LaserType {
	SICK_S300("SICK_S300", "SICK_S300", SickS300LaserDiagnosticData.class),
	SICK_MICROSCAN("SICK_MICROSCAN", "SICK_MICROSCAN", SickMicroScanLaserDiagnosticData.class),
	/**
	 * Shares its name and diagnostic class with SICK_S300 and differs only in the internal name,
	 * so getName alone cannot tell the two apart.
	 */
	SICK_S300_V3("SICK_S300", "SICK_S300_V3", SickS300LaserDiagnosticData.class);

	private String _internName;

	private String _name;
	private Class<?> _diagClass;

	private SickLaserType(String name, String internName, Class<?> diagClass) {
		_name = name;
		_internName = internName;
		_diagClass = diagClass;
	}

	@Override
	public String getName() {
		return _name;
	}

	public String getInternName() {
		return _internName;
	}

	@Override
	public Class<?> getDiagnosticDataType() {
		return _diagClass;
	}

}
