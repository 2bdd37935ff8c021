package com.quatelor.nav.robot;

import com.quatelor.nav.command.RequestContainer;

import java.util.Collection;

public interface LaserDiagnosticContainer extends RequestContainer {

	/**
	 * Key under which the generic data map holds the error text.
	 */
	static final String ERRORS = "ERRORS";

	/**
	 * Returns a collection of the laser diagnostic information.
	 *
	 * @return laser diagnostic collection
	 */
	Collection<LaserDiagnosticData> getData();

}
