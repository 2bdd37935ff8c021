package com.quatelor.math.geometry;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Numeric helpers.
 */
public final class MathUtils {

	private MathUtils() {
	}

	/**
	 * @return true if a and b differ by at most eps
	 */
	public static boolean equal(final double a, final double b, final double eps) {
		return Math.abs(a - b) <= eps;
	}

	/**
	 * The number format used to print geometric values.
	 */
	public static NumberFormat getDefaultNumberFormat() {
		return NumberFormat.getInstance(Locale.US);
	}
}
