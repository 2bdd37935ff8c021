package com.quatelor.nav.free.lang;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Provides the externalized messages in this package.
 * 
 */
public final class Messages extends NLS {

	/**
	 * One bundle name feeds both NLS and ResourceBundle.getBundle, so both read the same
	 * properties file.
	 */
	private static final String BUNDLE_NAME = "com.quatelor.nav.free.lang.messages";//$NON-NLS-1$

	/**
	 * NLS fills these fields by name, so each name must match a key in that properties file.
	 */
	public static String AutonomousMotionProperty_DisplayInformation_name;

	public static String AutonomousMotionProperty_DisplayInformation_desc;
	
	public static String AutonomousMotionProperty_GoalOris_name;

	public static String AutonomousMotionProperty_GoalOris_desc;

	public static String AutonomousMotionProperty_LineOris_name;

	public static String AutonomousMotionProperty_LineOris_desc;

	public static String AutonomousMotionProperty_GoalAccuracy_name;

	public static String AutonomousMotionProperty_GoalAccuracy_desc;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);

		// register this bundle with the graph properties messages
		com.quatelor.nav.fleet.graph.properties.lang.Messages.addBundle(ResourceBundle
				.getBundle(BUNDLE_NAME));
	}

	/**
	 * Private constructor to avoid instantiation.
	 */
	private Messages() {
	}
}
