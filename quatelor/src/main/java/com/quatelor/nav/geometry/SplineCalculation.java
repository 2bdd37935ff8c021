package com.quatelor.nav.geometry;

import com.quatelor.nav.Pose;
import com.quatelor.util.Pair;

import java.util.List;

/**
 * Class to calculate splines.
 * 
 * It provides methods to create curves etc. out of a given set of {@link SplineSegment}.
 */
public interface SplineCalculation {
	
	/**
	 * Computes a spline which approximates a given path.
	 * 
	 * @param segmentList The spline segments which represent the path to follow.
	 * @param virtualLinesPerSegment The number of virtual lines to use for every segment of the given path.
	 * 
	 * @return A list of spline points ({@link Pose}) which represent a curve.
	 */
	public List<Pose> getSplineFromPath(List<SplineSegment> segmentList, int virtualLinesPerSegment);
	
	/**
	 * Computes the points and distances of the spline segments of the blending curve.
	 *
	 * @param basePath The basic path.
	 * @param optimalPath The optimal path.
	 * @param deviation The allowed deviation.
	 * @param virtualLinesPerSegment The number of virtual lines to use for every segment of the given path.
	 * @param getDistance Whether distances should be computed.
	 * 
	 * @return A list of points and an corresponding distance properties.
	 */
	public List<Pair<Pose, Double>> getBlendingSegmentPointsOnPaths(BlendingContext basePath, 
			BlendingContext optimalPath, double deviation, int virtualLinesPerSegment, boolean getDistance);
	
	/**
	 * Computes the discretization of a blending curve path.
	 *
	 * @param basePath The basic path.
	 * @param optimalPath The optimal path.
	 * @param deviation The allowed deviation.
	 * @param virtualLinesPerSegment The number of virtual lines to use for every segment of the given path.
	 * @param reverse When calculating the blending for the second half (END to MID) of the basic path the direction should be inverted. 
	 * 
	 * @return The poses of the blending curve and its radius.
	 */
	public BlendingDiscretizationInfo getBlendingDiscretization(BlendingContext basePath, 
			BlendingContext optimalPath, double deviation, int virtualLinesPerSegment, boolean reverse);
	
	/**
	 * Computes a spline which approximates the part of a path between two poses.
	 * @param segmentList contains all segments which form the path
	 * @param baseStart the start of the curve
	 * @param baseGoal the end of the curve
	 * @param virtualLinesPerSegment The number of virtual lines to use for every segment of the given path.
	 * @param getDistance Whether distances should be computed.
	 * @return A list of spline points ({@link Pose}) which represent a curve.
	 */
	public List<Pose> getSplinePartsFromPath(List<SplineSegment> segmentList, Pose baseStart, Pose baseGoal, int virtualLinesPerSegment, boolean getDistance);
}
