package com.quatelor.nav.provider;

/**
 * Collection of constants for raw state values. State values are key-value pairs which can be
 * accessed via the {@link NavRobotManager} implementation using functions like <i>getStateValue()</i>.
 * 
 * <p>
 * Most state values are only reported via the network interface, but some might also be used internally.
 * The latter ones are collected here for reference.
 * 
 */
public final class SpecialStateConstants {
	/**
	 * Serial number of the robot (the target hardware type). This is filled via the network interface
	 */
	public static final String SERIAL_NO_KEY = "TYPEPLATE.SERIALNR";

	/**
	 * The class only holds constants, and the private constructor keeps it from being
	 * instantiated.
	 */
	private SpecialStateConstants() {

	}
}
