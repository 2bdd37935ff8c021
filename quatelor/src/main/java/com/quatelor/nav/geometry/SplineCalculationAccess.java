package com.quatelor.nav.geometry;

/**
 * Access class for the SplineCalculation utility.
 */
public final class SplineCalculationAccess {

	private final SplineCalculation _splineCalculation;
	private final int _virtualLinesPerSegment;
	
	/**
	 * Set only by init; getInstance throws IllegalStateException until init has run.
	 */
	private static SplineCalculationAccess _instance;
	
	private SplineCalculationAccess(SplineCalculation splineCalculation, int virtualLinesPerSegment) {
		_splineCalculation = splineCalculation;
		_virtualLinesPerSegment = virtualLinesPerSegment;
	}

	/**
	 * Returns the singleton instance.
	 *
	 * @return singleton instance
	 */
	public static SplineCalculationAccess getInstance() {
		if (_instance == null) {
			throw new IllegalStateException("spline calculation not initialized");
		}
		
		return _instance;
	}
	
	/**
	 * Initializes the singleton instance.
	 * 
	 * @param splineCalculation The used spline calculation implementation.
	 * @param virtualLinesPerSegment The virtual lines per segment.
	 */
	public static void init(SplineCalculation splineCalculation, int virtualLinesPerSegment) {
		// Each call replaces the instance; references obtained earlier keep the old calculation
		// and line count.
		_instance = new SplineCalculationAccess(splineCalculation, virtualLinesPerSegment);
	}
	
	
	/**
	 * Returns the used spline calculation implementation.
	 * 
	 * @return The used spline calculation implementation.
	 */
	public SplineCalculation getSplineCalculation() {
		return _splineCalculation;
	}
	
	/**
	 * Returns the virtual lines per segment setting for the spline calculation.
	 * 
	 * @return The virtual lines per segment.
	 */
	public int getAmountOfVirtualLinesPerSegment() {
		return _virtualLinesPerSegment;
	}
	
}
