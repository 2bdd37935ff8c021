package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.fleet.graph.properties.lang.MessageConst;
import com.quatelor.nav.fleet.graph.properties.lang.Messages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides accessors for the getters and setters of the editable parameters
 * of a class.
 */
public final class EditableParameterAccess {
  /**
   * Parse and invoke failures are logged here and not rethrown, so callers only get null or no
   * effect.
   */
  private static final Logger LOG =
      LoggerFactory.getLogger(EditableParameterAccess.class);

  /**
   * This class holds only static helpers and is never instantiated.
   */
  private EditableParameterAccess() {}

  /**
   * Accessor allows an access to getter and setter of an editable parameter
   * {@link EditableParameter} of some class {@link #_propertyType}.
   *
   * <p>
   * This class is immutable.
   */
  public static final class Accessor {
    private final Class<? extends Property> _propertyType;
    private final Method _getter;
    private final Method _setter;
    private final Class<?> _parameterType;
    private final String _displayName;
    private final String _name;
    private final String _description;
    private final boolean _nullable;
    private final String _range;
    private final String _defaultValue;
    private final Range _rangeObj;

    /**
     * The message keys are built from the property's simple class name and the accessor name. For
     * GraphTransition with GraphId the keys are "GraphTransition_GraphId_name" and
     * "GraphTransition_GraphId_desc". The range text is parsed once here, so getRange always
     * reflects the annotation as it was at construction.
     */
    private Accessor(final Class<? extends Property> propertyType,
                     final Method getter,
                     final Method setter,
                     final Class<?> type,
                     final String range,
                     final String defaultValue,
                     final String accessorName,
                     final boolean nullable) {
      _propertyType = propertyType;
      _getter = getter;
      _setter = setter;
      _parameterType = type;
      _name = accessorName;
      String baseKey = propertyType.getSimpleName() + MessageConst.SEPARATOR + accessorName
          + MessageConst.SEPARATOR;
      String displayNameKey = baseKey + MessageConst.NAME;
      _displayName = Messages.getString(displayNameKey);
      String descKey = baseKey + MessageConst.DESCRIPTION;
      _description = Messages.getString(descKey);
      _nullable = nullable;
      _range = range;
      _defaultValue = defaultValue;
      _rangeObj = parseRange();
    }

    /**
     * Returns null when the range is NO_RANGE, when an end fails to parse, or when an end is not
     * Comparable, and checkValue then accepts every value but a null that is not nullable. For
     * "[0;10)" the parts are "[0" and "10)": the left end 0 is included and the right end 10 is
     * excluded.
     */
    private Range parseRange() {
      if (_range.equals(EditableParameter.NO_RANGE)) {
        // range not specified
        return null;
      }
      // split into left and right parts by semicolon
      String[] values = _range.split(";");
      // the first character of the left part tells whether the left side is closed
      String first = values[0].substring(0, 1);
      // Any first character other than ']' or '(' counts as closed, '[' included. The first
      // character is always stripped, so the range text must begin with a bracket.
      boolean leftIncluded = !("]".equals(first) || "(".equals(first));
      // if not opened (i.e. not ']' or '(') then the range is closed (i.e. contains ends)
      String left = values[0].substring(1);
      // The last character is always stripped from the right value, whichever bracket it is.
      String last = values[1].substring(values[1].length() - 1);
      boolean rightIncluded = !("[".equals(last) || ")".equals(last));
      String right = values[1].substring(0, values[1].length() - 1);

      Object leftValue = null;
      Object rightValue = null;
      // Both ends are parsed with the field's own type, so "Infinity" works for a Double field.
      try {
        leftValue = ParseUtil.parse(_parameterType, left);
        rightValue = ParseUtil.parse(_parameterType, right);
      } catch (IllegalArgumentException e) {
        // Parse failures are logged only at info level, and the parameter then has no range at
        // all.
        LOG.info("unable to parse left (" + left + ") or right (" + right + ") value", e);
        return null;
      }

      // checkValue compares values against the two ends, so both ends must be Comparable.
      if (!(leftValue instanceof Comparable<?>)
          || !(rightValue instanceof Comparable<?>)) {
        LOG.info("left (" + leftValue.getClass().getSimpleName() + ") "
                     + "or right (" + rightValue.getClass().getSimpleName() + ") "
                     + "value is not comparable");
        return null;
      }

      return new Range(leftIncluded,
                       (Comparable<?>) leftValue,
                       rightIncluded,
                       (Comparable<?>) rightValue);
    }

    /**
     * Return the type of data that this accessor encapsulates.
     *
     * @return data type of the parameter
     */
    public Class<?> getDataType() {
      return _parameterType;
    }

    /**
     * Return the class that the accessor is tied to. This is the class that may
     * only use the accessor.
     *
     * @return the object for which the accessor is intended
     */
    public Class<? extends Property> getPropertyType() {
      return _propertyType;
    }

    /**
     * Return the display name of the parameter.
     *
     * @return display name of the parameter
     */
    public String getDisplayName() {
      return _displayName;
    }

    /**
     * Return a localized description of the parameter.
     *
     * @return a description of the parameter
     */
    public String getDescription() {
      return _description;
    }

    /**
     * Return the name of the parameter defined in the {@code accessorName()} of
     * the underlying field / accessor.
     *
     * @return a unique name of the parameter
     */
    public String getName() {
      return _name;
    }

    /**
     * Return the default value of the parameter defined in the
     * {@code defaultValue()} of the underlying field / accessor (as a parsable
     * string). The return value may be an empty string.
     *
     * @return the default value parameter
     */
    public String getDefaultValue() {
      return _defaultValue;
    }

    /**
     * Return a range of allowed values defined in the {@code range()} of the
     * underlying field / accessor. Return null if the field has no range
     * defined or the range could not be parsed.
     *
     * @return the range of the parameter
     */
    public Range getRange() {
      return _rangeObj;
    }

    /**
     * Return true if this accessor can accept null value, i.e. "nullable" is
     * true.
     *
     * @return true if nullable property is true
     */
    public boolean isNullable() {
      return _nullable;
    }

    /**
     * Use the encapsulated getter method to return the value of the parameter.
     *
     * <p>
     * If invoking the getter fails, the failure is logged and null is
     * returned.
     *
     * @param o the object implementing the parameter
     * @return the value of the parameter
     * @see EditableParameter#accessorName()
     * @throws IllegalArgumentException if the class of the passed object is
     *             not the class of this accessor
     */
    public Object getValue(final Object o) {
      // The class must match exactly. A subclass of the property type is rejected as well.
      if (!o.getClass().equals(_propertyType)) {
        throw new IllegalArgumentException("Trying to use an accessor "
            + "for class " + _propertyType
            + " on an object of class " + o.getClass());
      }
      try {
        if (!o.getClass().equals(_propertyType)) {
          return null;
        }
        // Exceptions from reflection or from the getter itself are logged and turned into null. A
        // null result can therefore mean either a null value or a failure.
        return _getter.invoke(o);
      } catch (Exception e) {
        LOG.warn("Failed to use the getter for " + _displayName
                     + " of type " + _propertyType, e);
        return null;
      }
    }

    /**
     * Use the encapsulated setter method to set the value of the parameter for
     * the specified object. The name of the setter method is
     * {@code name = "set" + accessorName}.
     *
     * <p>
     * If invoking the setter fails, the failure is logged.
     *
     * @param o the object implementing the parameter
     * @param value the new value of the parameter
     * @throws IllegalArgumentException if the specified value is not assignable
     *             to the field for which the accessor is constructed
     * @throws IllegalArgumentException if the class of the passed object is
     *             not the class of this accessor
     */
    public void setValue(final Object o, final Object value) {
      // The class must match exactly, as in getValue.
      if (!o.getClass().equals(_propertyType)) {
        throw new IllegalArgumentException("Trying to use an accessor for "
            + "class " + _propertyType
            + " on an object of " + o.getClass());
      }
      // Null passes this check whatever isNullable says, and the range is not checked here. Both
      // rules are enforced only by checkValue.
      if (value != null && !_parameterType.isAssignableFrom(value.getClass())) {
        throw new IllegalArgumentException("Trying to set a field with class "
            + _parameterType + " to a value of " + value.getClass());
      }
      try {
        // A failing setter is logged and swallowed, so the caller gets no signal.
        _setter.invoke(o, value);
      } catch (Exception e) {
        LOG.warn("Failed to use the setter for " + _displayName
                     + " of type " + _propertyType + ".", e);
      }
    }

    /**
     * Check whether the value is within the range and is not null (according to
     * {@link #isNullable()}.
     *
     * @param value the value to be tested
     * @return true if the value is valid (with given restrictions)
     * @see EditableParameter
     * @see #isNullable()
     */
    @SuppressWarnings("unchecked")
    public <T> boolean checkValue(final T value) {
      // Null passes only when the parameter is nullable. Without a range every other value passes.
      if (value == null || _rangeObj == null) {
        return value != null || isNullable();
      }
      // we know that parameter types are Comparables and T has the same type as
      // the comparable types, thus, we shall just assume that the comparison is
      // possible
      Comparable<T> leftValueComp = (Comparable<T>) _rangeObj.getLeftRange();
      Comparable<T> rightValueComp = (Comparable<T>) _rangeObj.getRightRange();
      // A positive compareTo means the value lies below the lower end.
      boolean outsideLeftIncl = leftValueComp.compareTo(value) > 0;
      // An excluded end point is itself out of range. For "]0;10[" the values 0 and 10 fail and 5
      // passes; for "[0;10]" all three pass.
      boolean outsideLeftExcl = !_rangeObj.isLeftRangeIncluded()
          && leftValueComp.compareTo(value) == 0;
      boolean outsideRightIncl = rightValueComp.compareTo(value) < 0;
      boolean outsideRightExcl = !_rangeObj.isRightRangeIncluded()
          && rightValueComp.compareTo(value) == 0;
      if (outsideLeftIncl || outsideLeftExcl
          || outsideRightIncl || outsideRightExcl) {
        return false;
      }
      return true;
    }

    /**
     * A range of allowed values. {@link #_rangeObj} is an instance of
     * this class presenting a {@link EditableParameter#range()}.
     */
    public class Range {
      /**
       * The ends are stored as raw Comparable; checkValue casts them to the tested value's type.
       */
      private final boolean _leftRangeIncluded;
      private final boolean _rightRangeIncluded;
      private final Comparable<?> _leftRange;
      private final Comparable<?> _rightRange;

      /**
       * Create a range between the given boundaries. If leftRangeIncluded is
       * <i>true</i>, then the lower boundary is included in the range,
       * otherwise it is excluded. The same for {@code rightRangeIncluded} but
       * with respect to the high boundary.
       *
       * @param leftRangeIncluded true if the lower boundary is included in the
       *     range
       * @param leftRange lower boundary of the range begins with
       * @param rightRangeIncluded true if the high boundary is included in the
       *     range
       * @param rightRange high boundary the range ends with
       */
      public Range(final boolean leftRangeIncluded,
                   final Comparable<?> leftRange,
                   final boolean rightRangeIncluded,
                   final Comparable<?> rightRange) {
        _leftRangeIncluded = leftRangeIncluded;
        _leftRange = leftRange;
        _rightRangeIncluded = rightRangeIncluded;
        _rightRange = rightRange;
      }

      /**
       * Return true if this range includes the lower boundary.
       *
       * @return true if the lower boundary is included, false otherwise
       */
      public boolean isLeftRangeIncluded() {
        return _leftRangeIncluded;
      }

      /**
       * Return true if this range includes the high boundary.
       *
       * @return true if the high boundary is included, false otherwise
       */
      public boolean isRightRangeIncluded() {
        return _rightRangeIncluded;
      }

      /**
       * Return the lower boundary value of the range.
       *
       * @return the low boundary of the range
       */
      public Comparable<?> getLeftRange() {
        return _leftRange;
      }

      /**
       * Return the high boundary value of the range.
       *
       * @return the high boundary of the range
       */
      public Comparable<?> getRightRange() {
        return _rightRange;
      }
    }
  }

  /**
   * Construct an instance of the class using its public constructor without
   * arguments.
   *
   * @param c the class of the instance
   * @return an instance of the class or null if it can't be constructed
   */
  public static Object constructObject(final Class<?> c) {
    try {
      // Only a public no-argument constructor is found. Any failure, including an exception thrown
      // inside that constructor, gives null after a warning.
      Constructor<?> constr = c.getConstructor();
      return constr.newInstance();
    } catch (Exception e) {
      LOG.warn("Failed to construct an object of class " + c + ".", e);
    }
    return null;
  }

  /**
   * Get a list of accessors for all declared fields of the class annotated
   * with the {@link EditableParameter}. Getters and setters must be named:
   * {@code get<Accessor>} and {@code set<Accessor>(Class)}, respectively,
   * where {@code <Accessor>.equals(config.accessorName()}, Class is the type
   * of field.
   *
   * @param c the class where fields are searched for
   * @return the list of accessors
   * @throws IllegalArgumentException if the public getter or setter of an
   *     annotated field is missing
   */
  public static List<Accessor> getAccessors(final Class<? extends Property> c) {
    try {
      // Initialising c first runs its static blocks, which may register the bundle holding its
      // display names with Messages.
      Class.forName(c.getName(), true, c.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("Cannot initialise " + c, e);
    }
    List<Accessor> result = new ArrayList<Accessor>();
    // getDeclaredFields returns only fields declared in c itself, not inherited ones. The order is
    // not guaranteed by reflection.
    for (Field field : c.getDeclaredFields()) {
      EditableParameter param = field.getAnnotation(EditableParameter.class);
      if (param != null) {
        Class<?> type = field.getType();
        Method getter;
        try {
          // getMethod also finds public inherited methods, so accessors may live in a superclass
          // even though the field must be declared in c.
          getter = c.getMethod("get" + param.accessorName());
        } catch (NoSuchMethodException e) {
          throw new IllegalArgumentException(
              "Trying to create "
                  + type.getSimpleName()
                  + " get" + param.accessorName() + "() accessor for"
                  + " field "
                  + field.getName()
                  + " of class " + c, e);
        }
        Method setter;
        try {
          // The setter's parameter type must equal the field type exactly. A Double field needs
          // set...(Double); set...(double) is not found.
          setter = c.getMethod("set" + param.accessorName(), type);
        } catch (NoSuchMethodException e) {
          throw new IllegalArgumentException(
              "Trying to create "
                  + "set" + param.accessorName() + "("
                  + type.getSimpleName() + ") accessor for"
                  + " field "
                  + field.getName()
                  + " of class " + c, e);
        }
        String range = param.range();
        String defaultValue = param.defaultValue();
        // Only "true" in any letter case makes the parameter nullable. Any other text means not
        // nullable.
        boolean nullable = Boolean.parseBoolean(param.nullable());
        result.add(new Accessor(c,
                                getter,
                                setter,
                                type,
                                range,
                                defaultValue,
                                param.accessorName(),
                                nullable));
      }
    }
    return result;
  }
}
