package com.quatelor.nav.task;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for categories of background navigation tasks.
 * 
 * <p>
 * All background NAV task classes have to be annotated with
 * <code>NavBackgroundTaskCategory</code> to identify the type of task.
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavBackgroundTaskCategory
{
    /**
     * Maximum number of concurrently running background tasks of this type. By
     * default only a single instance of background tasks of any single category
     * is allowed to run at the same time.
     */
    int maxInstances() default 1;
}
