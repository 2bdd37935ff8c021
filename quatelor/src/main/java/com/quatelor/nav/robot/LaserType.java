package com.quatelor.nav.robot;

/**
 * getDiagnosticDataType names the LaserDiagnosticData subclass to pass to as().
 */
public interface LaserType {

	/**
	 * Returns the name of the laser type.
	 *
	 * @return laser type name.
	 */
	String getName();

	/**
	 * Returns the diagnostic data class of the laser type.
	 *
	 * @return diagnostic data type
	 */
	Class<?> getDiagnosticDataType();
}
