package com.quatelor.util;

/**
 * Common helpers.
 */
public final class CommonUtil {

	private CommonUtil() {
	}

	/**
	 * @return the hash code of the object, or 0 for null
	 */
	public static int objectHashCode(final Object o) {
		return o == null ? 0 : o.hashCode();
	}
}
