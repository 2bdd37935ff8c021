package com.quatelor.nav.task;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for categories of navigation tasks.
 * 
 * <p>
 * All NAV task classes have to be annotated with <code>NavTaskCategory</code>
 * to identify the type of task.
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavTaskCategory
{
	/**
	 * Maximum number of concurrently running tasks of this type. By default
	 * only a single instance of task of any single category is allowed to run
	 * at the same time.
	 */
	int maxInstances() default 1;

	/**
	 * If set to <code>true</code>, the task category will be started
	 * automatically at the application's start up.
	 */
	boolean autoStart() default false;
}
