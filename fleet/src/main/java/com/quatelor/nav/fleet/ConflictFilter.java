package com.quatelor.nav.fleet;

/**
 * The interface for a single conflict filter.<br>
 * This conflict filter is used to refrain or display only certain conflicts.
 */
public interface ConflictFilter
{

	/**
	 * Applies the filter on a given conflict and returns whether if it is to
	 * be accepted or not.
	 * 
	 * @param conflict the conflict to be checked by this conflict filter
	 * @return returns true if the conflict should be accepted, else false
	 */
	boolean accept(Conflict conflict);

}
