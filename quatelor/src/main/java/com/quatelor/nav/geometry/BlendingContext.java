/*
 * Bundles start and goal poses and an orientation offset with a growing list of spline segments,
 * the form in which SplineCalculation takes its base and optimal paths when blending.
 */
package com.quatelor.nav.geometry;

import com.quatelor.nav.Pose;

import java.util.ArrayList;
import java.util.List;

public class BlendingContext {
	private final Pose _start;
	private final Pose _goal;
	private final double _orientationOffset;	
	
	private final List<SplineSegment> _segmentList = new ArrayList<>();
	
	public BlendingContext(Pose start, Pose goal, double orientationOffset) {
		_start = start;
		_goal = goal;
		_orientationOffset = orientationOffset;
	}
	
	public Pose getStart() {
		return _start;
	}
	
	public Pose getGoal() {
		return _goal;
	}
	
	/**
	 * Returns the live list, so a caller that changes it changes this context's segments too.
	 */
	public List<SplineSegment> getSegmentList() {
		return _segmentList;
	}
	
	public void addSegments(List<SplineSegment> segments) {
		_segmentList.addAll(segments);
	}

	public double getOrientationOffset() {
	    return _orientationOffset;
	}
}
