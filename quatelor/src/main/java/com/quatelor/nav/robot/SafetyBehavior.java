package com.quatelor.nav.robot;

import com.quatelor.nav.lang.Messages;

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
	 * The text of the message key "SafetyBehavior." followed by the lower-case constant name.
	 */
	private String _displayName;

	SafetyBehavior(String displayName) {
		_displayName = Messages.getString(displayName);
	}

	public String getDisplayName() {
		return _displayName;
	}

}
