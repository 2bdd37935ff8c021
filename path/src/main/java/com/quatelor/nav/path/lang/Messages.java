/*
 * Loads localized text for the virtual path motion properties into the static fields through
 * Eclipse NLS, then hands the same resource bundle to the fleet graph properties Messages so its
 * lookups can find these keys too.
 */
package com.quatelor.nav.path.lang;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.quatelor.nav.path.lang.messages"; //$NON-NLS-1$


	/**
	 * NLS fills each field by reflection, so a field's name must match a key in the bundle.
	 */
	public static String VirtualPathMotionProperty_DisplayInformation_name;
	public static String VirtualPathMotionProperty_DisplayInformation_desc;
	public static String VirtualPathMotionProperty_PathName;
	public static String VirtualPathMotionProperty_PathName_name;
	public static String VirtualPathMotionProperty_PathName_desc;
	public static String VirtualPathMotionProperty_TrackAccuracy_name;
	public static String VirtualPathMotionProperty_TrackAccuracy_desc;
	public static String VirtualPathMotionProperty_PathOris_name;
	public static String VirtualPathMotionProperty_PathOris_desc;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);

		// This runs once, when the class is first initialized.
		com.quatelor.nav.fleet.graph.properties.lang.Messages.addBundle(ResourceBundle.getBundle(BUNDLE_NAME));
	}

	private Messages() {
	}
}
