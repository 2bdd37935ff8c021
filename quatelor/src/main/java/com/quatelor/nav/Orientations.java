package com.quatelor.nav;

import com.quatelor.parameters.IParameter;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

/**
 * Defines allowed orientations for a specific path element or a target.
 */
public final class Orientations implements IParameter {

	/**
	 * Specifies the reference system in which allowed orientations are
	 * expressed.
	 */
	public enum ReferenceSystem {

		/**
		 * Used to express relative angles with respect robot orientation in the
		 * previous path element. E.g. using orientation "0" while robot
		 * orientation is "90" degrees defines unrotated orientation "90" as
		 * valid.
		 */
		PATH,

		/**
		 * Used to express absolute angles with respect to map reference
		 * system.E.g. using orientation "90" while robot orientation
		 * is "0" defines rotated orientation "90" as valid.
		 */
		MAP
	}

	/**
	 * Path forward.
	 */
	public static final Orientations FORWARD = path(0);

	/**
	 * Path backward.
	 */
	public static final Orientations BACKWARD = path(Math.PI);

	/**
	 * Path forward or backward.
	 */
	public static final Orientations LENGTHWISE = Orientations.FORWARD.or(Orientations.BACKWARD);

	/**
	 * Path sideward left.
	 */
	public static final Orientations LEFT = path(Math.PI / 2);

	/**
	 * Path sideward right.
	 */
	public static final Orientations RIGHT = path(3 * Math.PI / 2);

	/**
	 * Path sideward left or right.
	 */
	public static final Orientations CROSSWISE = Orientations.LEFT.or(Orientations.RIGHT);

	/**
	 * Path forward/backward/left/right.
	 */
	public static final Orientations ALIGN = Orientations.LENGTHWISE.or(Orientations.CROSSWISE);

	/**
	 * Sorted ascending by Double.compareTo, so duplicates collapse. Angles are not normalized, so
	 * 0 and 2π stay separate entries.
	 */
	private final Set<Double> _orientations;
	private ReferenceSystem _reference;

	/**
	 * Creates Orientations with a list of allowed angles in path reference
	 * system. See {@link ReferenceSystem#PATH} for more details.
	 * 
	 * @param orientations
	 *            List of allowed angles expressed in radians.
	 * @return an isntance of this class.
	 */
	public static Orientations path(double... orientations) {
		// An empty argument list reaches the constructor as an empty collection and is rejected
		// there.
		Collection<Double> oris = new LinkedList<Double>();
		for (double theta : orientations) {
			oris.add(theta);
		}
		return new Orientations(oris, ReferenceSystem.PATH);
	}

	/**
	 * Creates Orientations with a list of allowed angles in path reference
	 * system. See {@link ReferenceSystem#PATH} for more details.
	 * 
	 * @param orientations
	 *            list of allowed orientations
	 * @return an instance of this class.
	 */
	public static Orientations path(Collection<Double> orientations) {
		// The values are copied into a new set, so later changes to the caller's collection do not
		// affect this instance.
		return new Orientations(orientations, ReferenceSystem.PATH);
	}

	/**
	 * Creates Orientations with a list of allowed angles in map reference
	 * system. See {@link ReferenceSystem#MAP} for more details.
	 * 
	 * @param orientations
	 *            List of allowed angles expressed in radians.
	 * @return an instance of this class.
	 */
	public static Orientations map(double... orientations) {
		Collection<Double> oris = new LinkedList<Double>();
		for (double theta : orientations) {
			oris.add(theta);
		}
		return new Orientations(oris, ReferenceSystem.MAP);
	}

	/**
	 * Creates Orientations with a list of allowed angles in map reference
	 * system. See {@link ReferenceSystem#MAP} for more details.
	 * 
	 * @param orientations
	 *            List of allowed angles expressed in radians.
	 * @return an instance of this class
	 */
	public static Orientations map(Collection<Double> orientations) {
		return new Orientations(orientations, ReferenceSystem.MAP);
	}

	/**
	 * Constructor.
	 * 
	 * @param orientations
	 *            list of allowed orientations. The list of angles can't be empty.
	 * @param reference
	 *            reference system in which the angle values are expressed.
	 * @throws IllegalArgumentException if no angles are specified.
	 */
	private Orientations(Collection<Double> orientations, ReferenceSystem reference) {
		// A null collection fails here with NullPointerException before any copy is made.
		if (orientations.isEmpty()) {
			throw new IllegalArgumentException("Orientations cannot be empty");
		}
		// Each instance owns a fresh set; or() relies on this when it adds to the result's set.
		_orientations = new TreeSet<Double>(orientations);
		_reference = reference;
	}

	/**
	 * Creates a new instance with the union of the orientations specified by <code>this</code> and
	 * <code>ori</code> as allowed orientations. Ensures same reference system of both objects.
	 * 
	 * @param ori orientations to combine.
	 * @return the union of allowed orientations. 
	 * @throws IllegalArgumentException if the two sets of orientations do not share the same reference system.
	 * @see This method can be used to combine more than two sets of allowed orientations by chaining several
	 * 		calls.
	 */
	public Orientations or(Orientations ori) {
		if (_reference != ori._reference) {
			throw new IllegalArgumentException("Cannot combine different orientations with different reference systems");
		}
		
		// Building the result through the constructor copies this set first, so neither this nor
		// ori is modified. Example: FORWARD.or(BACKWARD) holds {0, π}.
		Orientations result = new Orientations(_orientations,_reference);
		result._orientations.addAll(ori._orientations);
		
		return result;
	}

	/**
	 * @return an unmodifiable set of allowed angles (expressed in radians) in the reference system specified by the user.
	 * The set is sorted from smallest to biggest angle.
	 * @see {@link #getReferenceSystem()}
	 */
	public Set<Double> values() {
		return Collections.unmodifiableSet(_orientations);
	}

	/**
	 * @return the reference system used by the allowed orientations within this instance.
	 */
	public ReferenceSystem getReferenceSystem() {
		return _reference;
	}

	/**
	 * @return a new set of orientations with the same values, marked as expressed in the given reference system.
	 * The values themselves are not converted.
	 * @param reference reference system of the returned orientations.
	 */
	public Orientations relativeTo(ReferenceSystem reference) {
		return new Orientations(_orientations, reference);
	}

	/**
	 * @return the best match among the allowed orientations according to triangle inequality using the given reference angle.
	 * @param refOrientation reference angle 
	 * @see {@link #getReferenceSystem()}
	 */
	public double getBestMatch(double refOrientation) {
		// The start distance exceeds any normalized distance, which is at most π, so the first
		// allowed angle always replaces 0.0.
		double bestMatch = 0.0;
		double bestMatchDist = 3 * Math.PI;
		for (Double allowedOri : _orientations) {
			// Normalizing handles wraparound: allowed 3π/2 against reference 0 gives distance π/2,
			// not 3π/2.
			double dist = Math.abs(NavUtil.normalizeAngle(allowedOri - refOrientation));
			// Strict comparison keeps the earlier, smaller angle when two distances are exactly
			// equal.
			if (dist < bestMatchDist) {
				bestMatch = allowedOri;
				bestMatchDist = dist;
			}
		}
		return bestMatch;
	}

	@Override
	public IParameter copy() {
		// No method changes an instance after construction, so sharing it is enough.
		return this;
	}

}
