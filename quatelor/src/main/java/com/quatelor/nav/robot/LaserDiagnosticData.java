package com.quatelor.nav.robot;

import java.util.Collections;
import java.util.Map;

public class LaserDiagnosticData {
	private LaserInstance _laser;
	private Map<String, String> _genericData;

	/**
	 * The laser diagnostic exception represents an error in a laser parameter.
	 *
	 *
	 */
	public static class LaserDiagnosticException extends RuntimeException {

		private static final long serialVersionUID = 2778423393993891307L;

		private LaserDiagnosticException(String errorMessage) {
			super(errorMessage);
		}

		private LaserDiagnosticException(String errorMessage, Exception cause) {
			super(errorMessage, cause);
		}
	}

	protected LaserDiagnosticData(LaserInstance laser, Map<String, String> genericData) {
		this._laser = laser;
		// The map is wrapped read-only, not copied, so later changes to the caller's map still
		// show through.
		this._genericData = Collections.unmodifiableMap(genericData);
	}

	public LaserInstance getLaser() {
		return _laser;
	}

	public Map<String, String> getGenericData() {
		return _genericData;
	}

	/**
	 * Casts the {@code LaserDiagnosticData} to actual type. The type is determined by the laser data in the laser
	 * instance of the {@code LaserDiagnosticData}, therefore this function may only be used with a casting type did is
	 * valid for this laser. If you need more help determine the laser type, please see {@link SickLaserType}.
	 *
	 * @param <T>
	 *            the type of the casting type
	 * @param diagnosticDataType
	 *            {@code Class} to cast to
	 * @return instance of the cast method
	 */
	public <T> T as(Class<T> diagnosticDataType) throws ClassCastException {
		// Checks only the runtime class of this object; the laser type is not consulted.
		if (diagnosticDataType.isInstance(this)) {
			return diagnosticDataType.cast(this);
		} else {
			throw new ClassCastException("Object " + this.getClass().getName()
					+ "is not of type " + diagnosticDataType.getName());
		}
	}

	/**
	 * Returns whether errors were reported by the laser diagnostic.
	 *
	 * @return <ul>
	 *         <li><code>true</code> if errors were reported or</li>
	 *         <li><code>false</code> otherwise</li>
	 *         </ul>
	 */
	public boolean hasError() {
		// The ERRORS entry must be present, since a missing key throws NullPointerException here.
		// An empty string means no error.
		if (_genericData.get(LaserDiagnosticContainer.ERRORS).length() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the error that occurred during the diagnostic of the laser.
	 *
	 * @return <ul>
	 *         <li><code>Throwable</code> error or</li>
	 *         <li><code>null</code> if no error occurred</li>
	 *         </ul>
	 */
	public Throwable getError() {
		if (hasError()) {
			// Builds a new exception on every call with the error text as message; it is returned,
			// never thrown.
			return new LaserDiagnosticException(_genericData.get(LaserDiagnosticContainer.ERRORS));
		} else {
			return null;
		}
	}

}
