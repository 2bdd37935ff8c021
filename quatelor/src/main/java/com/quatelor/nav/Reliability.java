package com.quatelor.nav;

import com.quatelor.nav.lang.Messages;

/**
 * 
 * The Reliability denotes if the mobile robot has enough valid data to calculate its position 
 * and states if it has enough information to safely move.
 * 
 *
 */
public enum Reliability {

	/**
	 * The robot has enough valid data to calculate its position and can move safely.
	 */
	RELIABLE("Reliability.reliable"),
	
	/**
	 * The robot has not enough sensor information and must be moved out of undecided area. The
	 * automatically generated safety zone prohibit any movement during this case to avoid damages.
	 * The robot itself will continue trying to localize itself.
	 */
	UNDECIDED("Reliability.undecided"),
	
	/**
	 * The robot can't determine its position reliably anymore. The automatically generated safety zone
	 * prohibit any movement during this case to avoid damages.
	 * The robot itself won't be able to regain a reliable state from this point, it needs to be repositioned
	 * into a reliable place. 
	 */
	UNRELIABLE("Reliability.unreliable");
	
	private final String _displayName;
	
	Reliability(String displayName){
		// The constructor receives a message key, not text. The key is resolved once during enum
		// initialization, and getDisplayName returns that stored text without another lookup.
		_displayName = Messages.getString(displayName);
	}

	/**
	 * 
	 * Get the display name of the Reliability.
	 * 
	 * @return the display name
	 */
	public String getDisplayName(){
		return _displayName;
	}	

} //enum Reliability
