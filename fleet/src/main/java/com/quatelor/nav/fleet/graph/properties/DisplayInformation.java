package com.quatelor.nav.fleet.graph.properties;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for Property and PropertyInstance class to hold the name and the description to display
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DisplayInformation {
	/**
	 * Name to display.
	 * 
	 * @return Name of the property to display.
	 */
	String name();

	/**
	 * Description.
	 * 
	 * @return Description to display.
	 */
	String description();
}
