package com.quatelor.nav.honk;

/**
 * Honking action. The robot beeps for a predefined time.
 */
public enum HonkCommand
{

	/**
	 * Sets the action to honk ON
	 */
	ON,

	/**
	 * Sets the action to honk OFF
	 */
	OFF;
	
}
