/*
 * Static helpers that turn property values to and from text: reflective dispatch to a type's
 * static parse method, comma list parsing into doubles or integers, number formatting back into a
 * comma list, and degree-to-radian conversion. Formatted output uses ", " separators, and both
 * list parsers accept the space that follows each comma.
 */
package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.NavUtil;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ParseUtil {

  private ParseUtil() {}

  @SuppressWarnings("unchecked")
  public static <T> T parse(final Class<T> type, final String value) {
    // Takes the first public method whose name starts with parse and has one String parameter.
    // getMethods has no fixed order, so a type with several such methods may resolve to any of
    // them.
    for (Method method : type.getMethods()) {
      if (method.getName().startsWith("parse")) {
        if (method.getParameterTypes().length == 1) {
          if (method.getParameterTypes()[0].equals(String.class)) {
            try {
              // The receiver is null, so a non-static match fails and is rethrown as
              // IllegalArgumentException.
              return (T)method.invoke(null, value);
            } catch (Exception e) {
              throw new IllegalArgumentException("Error parsing '" + value + "' for type "
                  + type.getSimpleName() + "!", e);
            }
          }
        }
      }
    }
    throw new IllegalArgumentException("Error parsing " + value + " for type " + type.getSimpleName() + "!");
  }

  /**
   * Parses a comma separated string to doubles.
   * 
   * @param paramStr
   * @return List of doubles in the order of the parsed string
   */
  public static List<Double> parseCommaSeparatedString(final String paramStr) {
    List<Double> doubles = new ArrayList<Double>();
    // An empty string gives an empty list, because splitting "" yields one empty token that
    // valueOf would reject.
    if (!paramStr.isEmpty()) {
      for (String param : paramStr.split(",")) {
        doubles.add(Double.valueOf(param));
      }
      return doubles;
    } else {
      return doubles;
    }
  }

  /**
   * Parses a comma separated string to integers.
   * 
   * @param paramStr
   * @return List of int in the order of the parsed string
   */
  public static List<Integer> parseCommaSeparatedStringAsIntegers(final String paramStr) {
    List<Integer> list = new ArrayList<Integer>();
    if (!paramStr.isEmpty()) {
      for (String param : paramStr.split(",")) {
        // Tokens are trimmed, so "3, 5" gives [3, 5].
        list.add(Integer.valueOf(param.trim()));
      }
      return list;
    } else {
      return list;
    }
  }

  public static <T extends Number> String getCommaSeparatedString(final List<T> values,
      final int decDigits) {
    final NumberFormat df = NumberFormat.getInstance(Locale.ENGLISH);
    // Without grouping, 1234 is written "1234" and not split at a "1,234" comma when parsed.
    df.setGroupingUsed(false);
    // Min and max are both set, so the digit count is fixed: decDigits 1 turns [90, 45.5] into
    // "90.0, 45.5", and decDigits 0 turns [3, 5] into "3, 5".
    df.setMinimumFractionDigits(decDigits);
    df.setMaximumFractionDigits(decDigits);
    final StringBuilder buf = new StringBuilder();
    for (final Number value : values) {
      if (buf.length() > 0) {
        buf.append(", ");
      }
      buf.append(df.format(value));
    }
    return buf.toString();
  }

  public static List<Double> degreeToRads(final List<Double> degrees) {
    final List<Double> radList = new ArrayList<Double>();
    // Order is kept. Unboxing to double throws NullPointerException on a null element.
    for (final double deg : degrees) {
      radList.add(NavUtil.normalizeAngle(Math.toRadians(deg)));
    }
    return radList;
  }

  public static Double parseString(final String value) {
    // Null or empty input maps to null instead of failing. Any other text that is not a number
    // raises IllegalArgumentException.
    if (value == null || value.isEmpty()) {
      return null;
    } else {
      try {
        return Double.parseDouble(value);
      } catch (final NumberFormatException ex) {
        throw new IllegalArgumentException("GEHT NICHT!!!");
      }

    }
  }

}
