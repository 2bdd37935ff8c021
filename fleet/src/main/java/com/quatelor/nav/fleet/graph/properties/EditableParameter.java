package com.quatelor.nav.fleet.graph.properties;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation for making a field of a class shown and editable by the table
 * popup menu. All fields annotated with this target should have proper set*()
 * and get*() methods. For that reason, the annotation has ELEMENT_TYPE = FIELD,
 * although specially prepared methods are used for accessing and editing.
 * <p>
 * The basic parameters of the annotation are {@link #accessorName()} and
 * {@link #range()}. The accessorName is required, its value is used for naming
 * get / set methods and naming of the keys for a named parameter. {@link #range()}
 * is not required. A range parameter is of the form: ( '[' | ']' | '(' ) value
 * ';' value ( ']' | '[' | ')' ) where the first part (before the ';') is the
 * left side of the bracket; the value after a semicolon is the right side.
 * The brackets denote whether the left and the right sides shall be closed or
 * opened: ']' and '(' on the left side and '[' and ')' on the right side denote
 * an open side, any other character denotes a closed side. If range is not
 * defined or set to a value {@link #NO_RANGE}, the range checking is not
 * performed.
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface EditableParameter {

    // The literal text "null" marks a missing range. Accessor compares range() to it with equals,
    // so no range check runs for it.
    String NO_RANGE = "null";
    // The empty string means there is no default. Accessor.getDefaultValue passes it through
    // unchanged, so callers see "" and never null.
    String NO_DEFAULT_VALUE = "";

    /**
     * The name of the target for parameter editing. Accessors getter name will
     * use "get" + accessorName prefix, and the setter will use "set" +
     * accessorName prefix. <i>This parameter is required.</i>
     *
     * @see #range()
     */
    String accessorName();
    /**
     * The default value of the field as a parsable string.<br>
     * If nothing is given, there is no default value.
     */
    String defaultValue() default NO_DEFAULT_VALUE;
    /**
     * <p>
     * Defines the range that the parameter can accept. Any servicing class
     * shall check whether the parameter fulfills the range, a setter shall not
     * check it. The range is of the form <code>[|(|]</code> <i>left</i>
     * <code>';'</code> <i>right</i> <code>]|)|[</code>, where <i>left</i> and
     * <i>right</i> are values parsable by {@link ParseUtil} for the type of
     * the field. ']' or '(' on the left side and '[' or ')' on the right side
     * mean that the corresponding end point is excluded from the range,
     * otherwise it is included.
     *
     * <p>
     * Examples of ranges: <ul> <li>"]0;10["</li> <li>"[0;10]"</li>
     * <li>"[0;10)"</li> <li>"(0;10]"</li> <li>"]0.0;Infinity["</li> </ul>
     *
     * @return the range or {@link #NO_RANGE}
     */
    String range() default NO_RANGE;
    /**
     * If this is true, then setting a "null" value for this parameter is allowed.
     *
     * @return true if setting "null" is allowed
     */
    String nullable() default "false";
}
