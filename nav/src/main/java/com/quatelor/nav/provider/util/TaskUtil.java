package com.quatelor.nav.provider.util;

import com.quatelor.task.provider.IExtendedTask;

import java.lang.reflect.Constructor;

public final class TaskUtil {
	private TaskUtil() {}
	
	/**
	 * Returns a string representation of the types of task parameters that are
	 * needed to call the task.
	 * 
	 * @param etask the extended task
	 * @return string representation
	 */
	public static String getParameterTypeString(IExtendedTask etask) {
		StringBuilder sb = new StringBuilder();
		
		// A task with no parameters gives an empty string.
		if(etask.getTaskInfo().getParameterTypes().length > 0) {
			sb.append("(");
			for(Class<?> ptype : etask.getTaskInfo().getParameterTypes()) {
				sb.append(ptype.getSimpleName()).append(", ");
			}
			// Cuts the trailing ", ": int and double give "(int, double)".
			sb.setLength(sb.length() - 2);
			sb.append(")");
		}
		
		return sb.toString();
	}
	
	/**
	 * Returns a string representation of the given parameters.
	 * 
	 * @param args the parameters
	 * @return string representation
	 */
	public static String getParameterString(Object[] args) {
		StringBuilder sb = new StringBuilder();
		
		if(args.length != 0) {
			// The leading space is part of the result: {1, "a"} gives " (1, a)"; null elements
			// print as "null".
			sb.append(" (");
			for(Object o : args) {
				sb.append(o).append(", ");
			}
			sb.setLength(sb.length() - 2);
			sb.append(")");
		}
		
		return sb.toString();
	}
	
	private static Object convertToPrimitive(String param, Class<?> primitiveClass) {
		Object result = null;
		if( int.class.equals(primitiveClass) ) {
			// Malformed numbers throw NumberFormatException, which is an IllegalArgumentException.
			result = Integer.parseInt(param);
		}
		else if ( double.class.equals(primitiveClass) ) {
			result = Double.parseDouble(param);
		}
		else if ( byte.class.equals(primitiveClass) ) {
			result = Byte.parseByte(param);
		}
		else if ( short.class.equals(primitiveClass) ) {
			result = Short.parseShort(param);
		}
		else if ( long.class.equals(primitiveClass) ) {
			result = Long.parseLong(param);
		}
		else if ( float.class.equals(primitiveClass) ) {
			result = Float.parseFloat(param);
		}
		else if ( char.class.equals(primitiveClass) ) {
			// A char is read as a numeric code, not as a literal character: "65" gives 'A'.
			result = (char)Integer.parseInt(param);
		}
		else if ( boolean.class.equals(primitiveClass) ) {
			// Never throws: anything other than "true" in any case gives false.
			result = Boolean.parseBoolean(param);
		}
		else {
			throw new IllegalArgumentException("No matching primitive type found to convert");
		}

		return result;
	}
	
	/**
	 * Converts a string to the specified type. 
	 * 
	 * @param param the parameter string to convert
	 * @param ptype the type to convert to
	 * @return the object representation of the string
	 */
	public static Object convertParameter(String param, Class<?> ptype) {
		if( ptype.isPrimitive() ) {
			return convertToPrimitive(param, ptype);
		}
		else {
			try {
				// Non-primitive types need a public constructor taking one String, as Integer and
				// String have. Any failure, including one thrown by that constructor, becomes
				// IllegalArgumentException.
				Constructor<?> constructor = ptype.getConstructor(String.class);
				return constructor.newInstance(param);
			}
			catch(Exception e) {
				throw new IllegalArgumentException("Cannot convert parameter "+param+" to type " + ptype);
			}
		}
	}
	

}
