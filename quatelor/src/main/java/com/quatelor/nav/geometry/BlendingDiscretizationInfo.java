/*
 * Holds the poses of a blending curve, each paired with a Double, together with the curve's
 * radius, as returned by SplineCalculation.getBlendingDiscretization.
 */
package com.quatelor.nav.geometry;

import com.quatelor.nav.Pose;
import com.quatelor.util.Pair;

import java.util.List;

public class BlendingDiscretizationInfo {
	private final List<Pair<Pose, Double>> _poses;
	private final Double _radius;
		
	public BlendingDiscretizationInfo(List<Pair<Pose, Double>> poses, Double radius)  {
		_poses = poses;
		_radius = radius;
	}
	
	public List<Pair<Pose, Double>> getPoses() {
		return _poses;
	}
	
	public Double getRadius() {
		return _radius;
	}
}
