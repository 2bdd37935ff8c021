package com.quatelor.nav.fineloc;

import com.quatelor.nav.Location;
import com.quatelor.nav.command.Request;

/**
 * Describes a command to localize the robot precisely at a given location.
 * The request is used as a command to trigger the localization. The result
 * is then contained in the associated {@link FineLocalizationContainer}.
 * 
 * @apiviz.uses com.quatelor.nav.fineloc.FineLocalizationContainer
 * @see FineLocalizationContainer
 */
public final class FineLocalizationRequest implements
		Request<FineLocalizationContainer> {

	/**
	 * Never null once constructed, because the constructor and setLocation both reject null before
	 * assigning. It is not final because setLocation replaces it.
	 */
	private Location _location;

	/**
	 * Creates a request specifying a location as initial position for the
	 * precise localization.
	 * 
	 * @param location
	 *            the location for the precise localization
	 */
	public FineLocalizationRequest(final Location location) {
		if (location == null) {
			throw new IllegalArgumentException(
					"The location to perform the fine localization to "
							+ "must not be null");
		}
		_location = location;
	}

	/**
	 * Returns the location where the fine localization should be performed.
	 * 
	 * @return The location of a fine localization process
	 * @see Location
	 */
	public Location getLocation() {
		return _location;
	}

	/**
	 * Configures the location in which this localization should be achieved.
	 * 
	 * @param location
	 *            the location
	 * @return this request
	 */
	public FineLocalizationRequest setLocation(final Location location) {
		// The check comes before the assignment, so a rejected null leaves the previous location
		// in place.
		if (location == null) {
			throw new IllegalArgumentException("The location must not be null");
		}
		_location = location;
		// Returning the same instance lets setter calls be chained.
		return this;
	}
}
