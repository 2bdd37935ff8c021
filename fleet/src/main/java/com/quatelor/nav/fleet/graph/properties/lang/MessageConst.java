/*
 * Holds the separator and key segments whose joins, such as EdgeAction_DisplayInformation_name,
 * match the message keys in Messages.
 */
package com.quatelor.nav.fleet.graph.properties.lang;

public final class MessageConst {

	public static final String SEPARATOR = "_";
	
	public static final String DISPLAY_INFORMATION = "DisplayInformation";
	public static final String NAME = "name";
	public static final String DESCRIPTION = "desc";
	
	private MessageConst() {
		// do not instantiate
	}
}
