/*
 * Keeps a set of orientation angles in radians, each snapped to the nearest multiple of a fixed
 * positive resolution, so angles that round to the same step count as one element. Adds, lookups
 * and removals all pass their argument through getOri first, so the backing HashSet holds only
 * snapped values, which iteration and toArray return; toString shows them in degrees.
 */
package com.quatelor.nav.fleet;

import com.quatelor.nav.provider.NavUtil;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public final class OrientationSet implements Set<Double> {

	private static final NumberFormat FORMAT = getNumberFormat();

	private static NumberFormat getNumberFormat() {
		NumberFormat format = NumberFormat.getNumberInstance(Locale.ROOT);
		format.setGroupingUsed(false);
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);
		return format;
	}

	private final Set<Double> _orientations = new HashSet<>();
	private final double _resolution;

	public OrientationSet(double resolution) {
		this(resolution, Collections.<Double>emptySet());
	}

	public OrientationSet(double resolution, Collection<Double> oris) {
		if (resolution <= 0) {
			throw new IllegalArgumentException("resolution must be greater than 0");
		}
		// Must be set before addAll, because each add snaps with this resolution.
		_resolution = resolution;
		this.addAll(oris);
	}

	@Override
	public int size() {
		return _orientations.size();
	}

	@Override
	public boolean isEmpty() {
		return _orientations.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		if (!(o instanceof Double)) {
			return false;
		}
		double orientation = (double) o;
		return this.contains(orientation);
	}

	public boolean contains(double orientation) {
		return _orientations.contains(getOri(_resolution, orientation));
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		for (Object o : c) {
			if (!this.contains(o)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Iterator<Double> iterator() {
		return _orientations.iterator();
	}

	@Override
	public Object[] toArray() {
		return _orientations.toArray();
	}

	@Override
	public <T> T[] toArray(T[] a) {
		return _orientations.toArray(a);
	}

	@Override
	public boolean add(Double orientation) {
		return this.add(orientation.doubleValue());
	}

	public boolean add(double orientation) {
		// Only add rejects NaN and infinite angles; lookups do not check.
		if (Double.isInfinite(orientation) || Double.isNaN(orientation)) {
			throw new IllegalArgumentException("orientation must not be NaN or infinite");
		}
		return _orientations.add(getOri(_resolution, orientation));
	}

	@Override
	public boolean addAll(Collection<? extends Double> orientations) {
		boolean modified = false;
		for (Double o : orientations) {
			// The or-assignment does not short-circuit, so every element is added even after one
			// changed the set.
			modified |= this.add(o);
		}
		return modified;
	}

	@Override
	public boolean remove(Object o) {
		return o instanceof Double && _orientations.remove(getOri(_resolution, (Double) o));
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		// Snapped first so raw angles match stored keys; non-Double elements are dropped and so
		// never retained.
		Set<Double> snapped = new HashSet<>();
		for (Object o : c) {
			if (o instanceof Double) {
				snapped.add(getOri(_resolution, (Double) o));
			}
		}
		return _orientations.retainAll(snapped);
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		boolean modified = false;
		for (Object o : c) {
			modified |= remove(o);
		}
		return modified;
	}

	@Override
	public void clear() {
		_orientations.clear();
	}

	@Override
	public String toString() {
		if (_orientations.isEmpty()) {
			return "{}";
		}
		StringBuilder sb = new StringBuilder().append('{');
		for (Double o : _orientations) {
			sb.append(FORMAT.format(Math.toDegrees(o)) + "°").append(", ");
		}
		// Strips the trailing comma and space; the empty set returned earlier.
		sb.delete(sb.length() - 2, sb.length());
		return sb.append('}').toString();
	}

	public static double getOri(double resolution, double orientation) {
		double oriNormalized = NavUtil.normalizeAngle(orientation);
		// The cast truncates toward zero, giving the step on the zero side of the angle.
		int div = (int) (oriNormalized / resolution);
		double diff = NavUtil.angularDistance(oriNormalized, div * resolution);
		double result = 0;
		// Stays on that step when closer than half a resolution, else moves one step away from
		// zero; e.g. resolution 90° and angle 50°: div is 0, 50° is not under 45°, so the result
		// is 90°.
		if (diff < resolution / 2) {
			result = div * resolution;
		} else {
			result = (div + Math.signum(oriNormalized)) * resolution;
		}
		// Maps -π to π so both ends of the circle give one key.
		if (NavUtil.angularDistance(result, -Math.PI) < 1e-6) {
			return Math.PI;
		}
		// Rounding to hundredths of a degree makes equal steps reached by different float paths
		// compare equal.
		return Math.toRadians(Math.round(Math.toDegrees(result) * 100) / 100d);
	}

	public static boolean equals(double resolution, double ori1, double ori2) {
		if (getOri(resolution, ori1) == getOri(resolution, ori2)) {
			return true;
		}
		return false;
	}
}
