/*
 * Loads localized names and descriptions for the virtual line motion properties: the static
 * initializer fills each public static String field from the messages bundle, then hands the same
 * bundle to the graph properties message class.
 */
package com.quatelor.nav.line.lang;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    /**
     * Base name of the properties bundle; each key in it must match a field name below.
     */
    private static final String BUNDLE_NAME = "com.quatelor.nav.line.lang.messages"; //$NON-NLS-1$

    /**
     * These fields are set by name from the bundle when the class loads, so renaming a field also
     * means renaming its bundle key.
     */
    public static String VirtualLineMotionProperty_DisplayInformation_name;
    public static String VirtualLineMotionProperty_DisplayInformation_desc;
    public static String VirtualLineMotionProperty_GoalOris_name;
    public static String VirtualLineMotionProperty_GoalOris_desc;
    public static String VirtualLineMotionProperty_LineOris_name;
    public static String VirtualLineMotionProperty_LineOris_desc;
    public static String VirtualLineMotionProperty_Mode_name;
    public static String VirtualLineMotionProperty_Mode_desc;
    public static String VirtualLineMotionProperty_GoalAccuracy_name;
    public static String VirtualLineMotionProperty_GoalAccuracy_desc;
    public static String VirtualLineMotionProperty_TrackAccuracy_name;
    public static String VirtualLineMotionProperty_TrackAccuracy_desc;

    static {
        initializeMessages(BUNDLE_NAME, Messages.class);
        // register this bundle with the graph property messages
        com.quatelor.nav.fleet.graph.properties.lang.Messages.addBundle(ResourceBundle.getBundle(BUNDLE_NAME));
    }

    /**
     * No instances; every value is static.
     */
    private Messages() {
    }
}
