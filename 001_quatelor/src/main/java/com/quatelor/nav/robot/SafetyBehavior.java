package com.quatelor.nav.robot;

/**
 * Value of the safety behavior: normal, slow, pause, stop.
 *
 * 
 *
 */
public enum SafetyBehavior {
	NORMAL("SafetyBehavior.normal"),
	SLOW("SafetyBehavior.slow"),
	PAUSE("SafetyBehavior.pause"),
	STOP("SafetyBehavior.stop");
	/**
	 * Each display name is "SafetyBehavior." followed by the lower-case constant name.
	 */
	private String _displayName;

	SafetyBehavior(String displayName) {
		_displayName = displayName;
	}

	public String getDisplayName() {
		return _displayName;
	}

}
