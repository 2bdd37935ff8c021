/*
 * STAND-IN for the navigation server's SplineCalculation (quatelor com.quatelor.nav.geometry.SplineCalculation).
 * The library only declares that interface; the server implements it and registers it through
 * SplineCalculationAccess.init. This plain version lets tests run the edge properties of line and
 * path; it is no part of the library and makes no claim to match the server's curves.
 */
package com.quatelor.stubs.spline;

import com.quatelor.nav.NavUtil;
import com.quatelor.nav.Pose;
import com.quatelor.nav.Position;
import com.quatelor.nav.geometry.BlendingContext;
import com.quatelor.nav.geometry.BlendingDiscretizationInfo;
import com.quatelor.nav.geometry.SplineCalculation;
import com.quatelor.nav.geometry.SplineSegment;
import com.quatelor.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in spline calculation.
 * <ul>
 * <li>Every {@link SplineSegment} is a cubic Bezier curve (start point, start control point, end control
 * point, end point), sampled at <code>virtualLinesPerSegment</code> equal parameter steps; a joint between
 * segments appears once. The theta of each pose is the heading of the curve tangent.</li>
 * <li>Blending rounds the corner where the base context ends (its goal) and the optimal context starts by a
 * circular arc tangent to both directions (a context's direction is the tangent of its segments, or the
 * line from its start to its goal if it has none). The arc passes the corner at the given deviation; its
 * tangent length is at most half the start-goal distance of either context. Pose theta = tangent heading
 * minus the context's orientation offset, the offset going over linearly from base to optimal. The
 * distance of a pose is its arc length from the first pose. A straight joint needs no blending: no poses,
 * radius null.</li>
 * </ul>
 */
public class BezierSplineCalculation implements SplineCalculation {

	private static final double EPS = 1e-9;

	@Override
	public List<Pose> getSplineFromPath(List<SplineSegment> segmentList, int virtualLinesPerSegment) {
		final List<Pose> poses = new ArrayList<>();
		for (SplineSegment segment : segmentList) {
			for (int i = poses.isEmpty() ? 0 : 1; i <= virtualLinesPerSegment; i++) {
				poses.add(point(segment, (double) i / virtualLinesPerSegment));
			}
		}
		return poses;
	}

	/**
	 * The part of the sampled path between the samples closest to <code>baseStart</code> and
	 * <code>baseGoal</code>, in that order (headings turned by PI when this runs against the path). The
	 * last flag is documented as "getDistance"; a pose list carries no distances, so it changes nothing.
	 */
	@Override
	public List<Pose> getSplinePartsFromPath(List<SplineSegment> segmentList, Pose baseStart, Pose baseGoal,
			int virtualLinesPerSegment, boolean getDistance) {
		final List<Pose> all = getSplineFromPath(segmentList, virtualLinesPerSegment);
		final int from = closest(all, baseStart);
		final int to = closest(all, baseGoal);
		if (from <= to) {
			return new ArrayList<>(all.subList(from, to + 1));
		}
		final List<Pose> part = new ArrayList<>();
		for (int i = from; i >= to; i--) {
			final Pose p = all.get(i);
			part.add(p.withTheta(NavUtil.normalizeAngle(p.getTheta() + Math.PI)));
		}
		return part;
	}

	@Override
	public List<Pair<Pose, Double>> getBlendingSegmentPointsOnPaths(BlendingContext basePath,
			BlendingContext optimalPath, double deviation, int virtualLinesPerSegment, boolean getDistance) {
		final List<Pair<Pose, Double>> arc = blendingArc(basePath, optimalPath, deviation, virtualLinesPerSegment).getA();
		if (getDistance) {
			return arc;
		}
		final List<Pair<Pose, Double>> points = new ArrayList<>();
		for (Pair<Pose, Double> p : arc) {
			points.add(new Pair<Pose, Double>(p.getA(), null));
		}
		return points;
	}

	/**
	 * With <code>reverse</code> the poses run from the optimal path back to the base path, distances
	 * counted from that end.
	 */
	@Override
	public BlendingDiscretizationInfo getBlendingDiscretization(BlendingContext basePath,
			BlendingContext optimalPath, double deviation, int virtualLinesPerSegment, boolean reverse) {
		final Pair<List<Pair<Pose, Double>>, Double> arc =
				blendingArc(basePath, optimalPath, deviation, virtualLinesPerSegment);
		List<Pair<Pose, Double>> poses = arc.getA();
		if (reverse && !poses.isEmpty()) {
			final double length = poses.get(poses.size() - 1).getB();
			final List<Pair<Pose, Double>> reversed = new ArrayList<>();
			for (int i = poses.size() - 1; i >= 0; i--) {
				reversed.add(new Pair<Pose, Double>(poses.get(i).getA(), length - poses.get(i).getB()));
			}
			poses = reversed;
		}
		return new BlendingDiscretizationInfo(poses, arc.getB());
	}

	/**
	 * The arc poses with their arc lengths, and the arc radius.
	 */
	private static Pair<List<Pair<Pose, Double>>, Double> blendingArc(BlendingContext base, BlendingContext optimal,
			double deviation, int lines) {
		final double h1 = heading(base, true);
		final double h2 = heading(optimal, false);
		final double turn = NavUtil.normalizeAngle(h2 - h1);
		if (Math.abs(turn) < EPS) {
			return new Pair<List<Pair<Pose, Double>>, Double>(Collections.<Pair<Pose, Double>>emptyList(), null);
		}
		final double half = Math.abs(turn) / 2;
		double radius = deviation * Math.cos(half) / (1 - Math.cos(half));
		double tangent = radius * Math.tan(half);
		final double maxTangent = Math.min(length(base), length(optimal)) / 2;
		if (tangent > maxTangent) {
			tangent = maxTangent;
			radius = tangent / Math.tan(half);
		}
		final double side = Math.signum(turn);
		final Pose corner = base.getGoal();
		final double sx = corner.getX() - tangent * Math.cos(h1);
		final double sy = corner.getY() - tangent * Math.sin(h1);
		final double cx = sx - side * radius * Math.sin(h1);
		final double cy = sy + side * radius * Math.cos(h1);
		final double o1 = base.getOrientationOffset();
		final double dOffset = NavUtil.normalizeAngle(optimal.getOrientationOffset() - o1);

		final List<Pair<Pose, Double>> poses = new ArrayList<>();
		for (int i = 0; i <= lines; i++) {
			final double s = (double) i / lines;
			final double h = h1 + turn * s;
			final Pose p = new Pose(cx + side * radius * Math.sin(h), cy - side * radius * Math.cos(h),
					NavUtil.normalizeAngle(h - (o1 + dOffset * s)));
			poses.add(new Pair<Pose, Double>(p, radius * Math.abs(turn) * s));
		}
		return new Pair<List<Pair<Pose, Double>>, Double>(poses, radius);
	}

	/**
	 * The heading at the goal (or start) of a context: the tangent of its last (or first) segment, or the
	 * line from its start to its goal if it has no segments.
	 */
	private static double heading(BlendingContext ctx, boolean atGoal) {
		final List<SplineSegment> segments = ctx.getSegmentList();
		if (segments.isEmpty()) {
			return Math.atan2(ctx.getGoal().getY() - ctx.getStart().getY(), ctx.getGoal().getX() - ctx.getStart().getX());
		}
		return atGoal ? point(segments.get(segments.size() - 1), 1).getTheta() : point(segments.get(0), 0).getTheta();
	}

	private static double length(BlendingContext ctx) {
		return Math.hypot(ctx.getGoal().getX() - ctx.getStart().getX(), ctx.getGoal().getY() - ctx.getStart().getY());
	}

	/**
	 * The curve point at parameter t with the tangent heading; where the derivative vanishes (a control
	 * point on its end point) the heading of the chord between the nearest distinct points is used.
	 */
	private static Pose point(SplineSegment seg, double t) {
		final Position p0 = seg.getStartPoint();
		final Position p1 = seg.getStartControlPoint();
		final Position p2 = seg.getEndControlPoint();
		final Position p3 = seg.getEndPoint();
		final double u = 1 - t;
		final double x = u * u * u * p0.getX() + 3 * u * u * t * p1.getX() + 3 * u * t * t * p2.getX()
				+ t * t * t * p3.getX();
		final double y = u * u * u * p0.getY() + 3 * u * u * t * p1.getY() + 3 * u * t * t * p2.getY()
				+ t * t * t * p3.getY();
		double dx = 3 * u * u * (p1.getX() - p0.getX()) + 6 * u * t * (p2.getX() - p1.getX())
				+ 3 * t * t * (p3.getX() - p2.getX());
		double dy = 3 * u * u * (p1.getY() - p0.getY()) + 6 * u * t * (p2.getY() - p1.getY())
				+ 3 * t * t * (p3.getY() - p2.getY());
		if (Math.hypot(dx, dy) < EPS) {
			final Position a = t < 0.5 ? p0 : (p1.distance(p3) < EPS ? p0 : p1);
			final Position b = t < 0.5 ? (p2.distance(p0) < EPS ? p3 : p2) : p3;
			dx = b.getX() - a.getX();
			dy = b.getY() - a.getY();
		}
		return new Pose(x, y, Math.atan2(dy, dx));
	}

	private static int closest(List<Pose> poses, Pose target) {
		int best = 0;
		for (int i = 1; i < poses.size(); i++) {
			if (poses.get(i).toPosition().distance(target.toPosition()) < poses.get(best).toPosition()
					.distance(target.toPosition())) {
				best = i;
			}
		}
		return best;
	}
}
