package com.quatelor.nav.fineloc;

import com.quatelor.nav.command.RequestContainer;

/**
 * 
 * This class represents a common interface of a
 * {@link FineLocalizationContainer} and the {@link ObjectLocalizationContainer}.
 * 
 */
public interface LocalizationContainer extends RequestContainer {

	/**
	 * Returns the score, which is calculated during localization.
	 * 
	 * @return the score
	 */
	public double getScore();

	/**
	 * Returns whether the computed pose can be trusted.
	 * 
	 * @return boolean indicating if the data is reliable enough
	 */
	public boolean isDataReliable();

}
