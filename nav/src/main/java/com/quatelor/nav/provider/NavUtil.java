package com.quatelor.nav.provider;

import com.quatelor.nav.Position;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NavUtil {
	private static final Logger LOG = LoggerFactory.getLogger(NavUtil.class);

	private NavUtil() {
	}

	public static double getTimeOfDay() {
		// Wall-clock seconds as a double, so 1500 ms gives 1.5.
		return System.currentTimeMillis() * 1.0E-03;
	}

	/**
	 * Proves write access by creating, writing, reading back and deleting a temp file. Any failure
	 * is logged and thrown as Exception.
	 */
	public static void checkWriteAccess(final File destinationFolderPath)
			throws Exception {
		if (!destinationFolderPath.exists()) {
			try {
				// mkdirs returning false is not checked. A folder that still does not exist shows
				// up as the write failure below.
				destinationFolderPath.mkdirs();
			} catch (final SecurityException se) {
				final String msg = "No rights to create target folder!";
				NavUtil.LOG.error(msg, se);
				throw new Exception(msg, se);
			}
		}

		// The nanoTime suffix keeps repeated checks from reusing a leftover file name.
		final File testFile = new File(destinationFolderPath, new StringBuilder(
				"tempFile").append(System.nanoTime()).append(".tmp").toString());

		final String errorMsg = new StringBuilder(
				"No rights to create file in target location: ").append(
						destinationFolderPath).toString();
		final String textInTheFile = "Temp file to check write access.";
		// PrintWriter swallows IOExceptions, so checkError is the only sign of a failed write. The
		// value counts as failed until that check passes.
		boolean flushError = true;
		try {
			final PrintWriter writer = new PrintWriter(testFile, "UTF-8");
			writer.println(textInTheFile);
			flushError = writer.checkError();
			writer.close();
		} catch (final IOException e) {
			NavUtil.LOG.error(errorMsg, e);
			throw new Exception(errorMsg, e);
		}

		if (testFile.exists() && !flushError) {
			boolean contentTheSame = false;
			try {
				final FileReader fileReader = new FileReader(testFile);
				final BufferedReader buffReader = new BufferedReader(fileReader);
				final String line = buffReader.readLine();
				fileReader.close();

				contentTheSame = line.equals(textInTheFile);

			} catch (final IOException e) {
				NavUtil.LOG.error(errorMsg, e);
				throw new Exception(errorMsg, e);
			}

			if (!contentTheSame) {
				NavUtil.LOG.error(errorMsg);
				throw new Exception(errorMsg);
			}

			// Write access is already proven at this point, so a failed delete only warns.
			if (!testFile.delete()) {
				NavUtil.LOG.warn("Temp file was not deleted.");
			}
		} else {
			NavUtil.LOG.error(errorMsg);
			throw new Exception(errorMsg);
		}
	}

	/**
	 * Captured once at class initialisation. nanoTime is monotonic, so realTime values ignore
	 * wall-clock changes.
	 */
	private static final long TIME_NANO_START = System.nanoTime();

	public static long realTimeMillis() {
		// Integer division truncates, so 1999999 ns gives 1 ms.
		return (System.nanoTime() - TIME_NANO_START) / 1000000;
	}

	public static long realTimeNanos() {
		return System.nanoTime() - TIME_NANO_START;
	}

	/**
	 * 90061001 gives "1d 1h 1m 1.001s", 999 gives "999ms", and -1500 gives "-1.500s".
	 */
	public static String millisTimeString(final long millis) {
		long rem = millis;
		boolean negative = false;
		if (rem < 0) {
			negative = true;
			rem = -rem;
		}

		final long ms = rem % 1000;
		rem /= 1000;

		// Under one second only milliseconds are shown.
		if (rem == 0) {
			return new StringBuilder(String.valueOf(negative ? "-" : ""))
					.append(ms).append("ms").toString();
		}

		final long s = rem % 60;
		rem /= 60;

		StringBuilder sb;
		// Units that are zero are left out rather than printed as 0.
		if (ms > 0) {
			sb = new StringBuilder(String.format("%d.%03ds", s, ms));
		} else if (s > 0) {
			sb = new StringBuilder(String.format("%ds", s));
		} else {
			sb = new StringBuilder();
		}

		if (rem > 0) {
			final long m = rem % 60;
			rem /= 60;

			if (m > 0) {
				sb.insert(0, new StringBuilder(String.valueOf(m)).append("m ")
						.toString());
			}
		}

		if (rem > 0) {
			final long h = rem % 24;
			rem /= 24;

			if (h > 0) {
				sb.insert(0, new StringBuilder(String.valueOf(h)).append("h ")
						.toString());
			}
		}

		if (rem > 0) {
			sb.insert(0, new StringBuilder(String.valueOf(rem)).append("d ")
					.toString());
		}

		if (negative) {
			sb.insert(0, '-');
		}

		return sb.toString();
	}

	public static double normalizeAngle(final double angle,
			final double center) {
		return com.quatelor.nav.NavUtil.normalizeAngle(angle, center);
	}

	public static double normalizeAngle(final double angle) {
		return com.quatelor.nav.NavUtil.normalizeAngle(angle);
	}

	/**
	 * @param angleA
	 * @param angleB
	 * @return the difference between the two angles in radians
	 */
	public static double angularDistance(final double angleA, final double angleB) {
		// Computes the same value as absDiffRad.
		return Math.abs(normalizeAngle(angleA - angleB));
	}

	/**
	 * Helper method that returns the angle of a line from p1 to p2
	 * 
	 * @param p1
	 * @param p2
	 */
	public static double getLineAngle(final Position p1, final Position p2) {
		final double dx = p2.getX() - p1.getX();
		final double dy = p2.getY() - p1.getY();
		// Radians from the +x axis in [-π, π]. Identical points give 0.
		return Math.atan2(dy, dx);
	}

	/**
	 * Rounds a double to the nearest integer value, halves away from zero.
	 * 
	 * @param x
	 */
	public static double lrint(final double x) {
		final double n = x + (x > 0.0 ? 0.5 : -0.5);
		return x > 0.0 ? Math.floor(n) : Math.ceil(n);
	}

	public static boolean approxEquals(final double value1, final double value2,
			final double tolerance) {
		// The comparison is strict, so a difference equal to the tolerance fails and a tolerance
		// of 0 never matches.
		if (Math.abs(value1 - value2) < tolerance) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Calculates the absolute angular difference between two angles. Check
	 * also #normalizeAngle(double angle, double center)
	 * 
	 * @param angle1rad
	 * @param angle2rad
	 */
	public static double absDiffRad(final double angle1rad, final double angle2rad) {
		return Math.abs(NavUtil.normalizeAngle(angle1rad - angle2rad));
	}

	public static String[] splitString(final String tag, final String regex, final int numberOfParts) {

		// split takes a regex and drops trailing empty strings, so "a;b;" split on ";" has 2
		// parts.
		final String[] tagSplit = tag.split(regex);

		if (tagSplit.length != numberOfParts) {
			throw new IllegalArgumentException("Error interpreting data. Wrong number of parts!");
		}
		return tagSplit;
	}

	public static String byteArrayToHex(final byte[] bytes) {
		final StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (final byte b : bytes) {
			// Masking with 0xff keeps negative bytes at two hex digits, so (byte) -1 gives "ff".
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Checks whether a string is a valid int value.
	 * 
	 * @param val int value as a string.
	 * @return returns false if the string is not an int value.
	 */
	public static boolean isInt(final String val) {
		try {
			// Accepts an optional sign but no whitespace. null gives false because parseInt throws
			// NumberFormatException.
			Integer.parseInt(val);
			return true;
		} catch (final NumberFormatException e) {
			return false;
		}
	}

	/**
	 * This method calculates the closest point on a line segment to a given position.
	 * 
	 * @param lineStartPoint Startpoint of the line.
	 * @param lineEndPoint Endpoint of the line.
	 * @param p Positions point of which the closest position on the line is calculated
	 * @return closest position on the line to the point
	 */
	public static Position getClosestPointOnSegment(final Position lineStartPoint,
			final Position lineEndPoint, final Position p) {
		return com.quatelor.nav.NavUtil.getClosestPointOnSegment(
				lineStartPoint, lineEndPoint, p);
	}
}
