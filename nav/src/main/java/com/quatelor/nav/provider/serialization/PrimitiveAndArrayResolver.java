package com.quatelor.nav.provider.serialization;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

/**
 * This ClassResolver correctly handles the resolution of names of primitive
 * types and arrays of primitives and declared arrays (i.e. [Ljava.lang.String;)
 * 
 */
public class PrimitiveAndArrayResolver implements ClassResolver {
	/**
	 * Keys are Class.getName() values: plain names such as "int" and "boolean", and JVM array
	 * names such as "[I" and "[Z". The longest key is "boolean" at 7 characters, which is why the
	 * length check below can skip the lookup.
	 */
	private static final Map<String, Class<?>> PRIMITIVE_TYPE_NAME_MAP = new HashMap<String, Class<?>>(
			16);
	private final static String INTERNAL_ARRAY_PREFIX = "[L";
	private final static String ARRAY_SUFFIX = "[]";
	private final ClassResolver _resolver;

	static {
		PRIMITIVE_TYPE_NAME_MAP.put(Boolean.TYPE.getName(), Boolean.TYPE);
		PRIMITIVE_TYPE_NAME_MAP.put(Byte.TYPE.getName(), Byte.TYPE);
		PRIMITIVE_TYPE_NAME_MAP.put(Character.TYPE.getName(), Character.TYPE);
		PRIMITIVE_TYPE_NAME_MAP.put(Double.TYPE.getName(), Double.TYPE);
		PRIMITIVE_TYPE_NAME_MAP.put(Float.TYPE.getName(), Float.TYPE);
		PRIMITIVE_TYPE_NAME_MAP.put(Integer.TYPE.getName(), Integer.TYPE);
		PRIMITIVE_TYPE_NAME_MAP.put(Long.TYPE.getName(), Long.TYPE);
		PRIMITIVE_TYPE_NAME_MAP.put(Short.TYPE.getName(), Short.TYPE);

		PRIMITIVE_TYPE_NAME_MAP.put(boolean[].class.getName(),
				boolean[].class);
		PRIMITIVE_TYPE_NAME_MAP.put(byte[].class.getName(), byte[].class);
		PRIMITIVE_TYPE_NAME_MAP.put(char[].class.getName(), char[].class);
		PRIMITIVE_TYPE_NAME_MAP.put(double[].class.getName(), double[].class);
		PRIMITIVE_TYPE_NAME_MAP.put(float[].class.getName(), float[].class);
		PRIMITIVE_TYPE_NAME_MAP.put(int[].class.getName(), int[].class);
		PRIMITIVE_TYPE_NAME_MAP.put(long[].class.getName(), long[].class);
		PRIMITIVE_TYPE_NAME_MAP.put(short[].class.getName(), short[].class);
	}

	/**
	 * 
	 * @param resolver
	 *            The resolver to use as a fall back when resolving names which
	 *            do not denote an array or primitive type
	 */
	public PrimitiveAndArrayResolver(ClassResolver resolver) {
		_resolver = resolver;
	}

	@Override
	public Class<?> resolveClass(String name) throws ClassNotFoundException {
		if (name.length() <= 8) {
			// Only short names can denote a primitive type or primitive array.
			Class<?> p = PRIMITIVE_TYPE_NAME_MAP.get(name);
			if (p != null) {
				return p;
			}
		}

		// Source-style names lose one "[]" per recursion, e.g. "int[][]" -> "int[]" -> "int", and
		// are rebuilt one level per return.
		if (name.endsWith(ARRAY_SUFFIX)) {
			// Remove the array suffix
			String elementClassName = name.substring(0,
					name.length() - ARRAY_SUFFIX.length());
			Class<?> elementClass = resolveClass(elementClassName);
			// The zero-length array is created only to obtain its array class.
			return Array.newInstance(elementClass, 0).getClass();
		}

		int internalArrayMarker = name.indexOf(INTERNAL_ARRAY_PREFIX);
		if (internalArrayMarker != -1 && name.endsWith(";")) {
			// Handle array types.
			String elementClassName = null;
			// "[Ljava.lang.String;" yields "java.lang.String". "[[Ljava.lang.String;" drops one
			// "[" and recurses on "[Ljava.lang.String;".
			if (internalArrayMarker == 0) {
				// Array of a class type.
				elementClassName = name.substring(INTERNAL_ARRAY_PREFIX
						.length(), name.length() - 1);
			} else if (name.startsWith("[")) {
				// Nested array.
				elementClassName = name.substring(1);
			}
			Class<?> elementClass = resolveClass(elementClassName);
			return Array.newInstance(elementClass, 0).getClass();
		}
		if (name.startsWith("[")) {
			// Nested primitive array: "[[I" drops one "[" and recurses on "[I".
			return Array.newInstance(resolveClass(name.substring(1)), 0).getClass();
		}
		// Names matching none of the forms above go to the fallback resolver.
		return _resolver.resolveClass(name);
	}
}
