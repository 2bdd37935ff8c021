/*
 * Describes a straight-line motion on a graph edge, holding an orientation mode and a
 * track-accuracy string edited through annotated fields. Planning code asks it which start
 * orientations apply and whether an orientation change along the edge is reachable for a drive
 * type. It also builds blending data from the line angle and hands it to the shared spline
 * calculation. getCopyWithOrientation derives a new property that keeps mode and accuracies but
 * pins one goal orientation.
 */
package com.quatelor.nav.line;

import com.quatelor.nav.NavUtil;
import com.quatelor.nav.OrientationMode;
import com.quatelor.nav.Pose;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.fleet.graph.properties.AbstractGoalBasedMotionProperty;
import com.quatelor.nav.fleet.graph.properties.EdgeMotion;
import com.quatelor.nav.fleet.graph.properties.EdgeTrackingBasedMotion;
import com.quatelor.nav.fleet.graph.properties.EditableParameter;
import com.quatelor.nav.geometry.BlendingContext;
import com.quatelor.nav.geometry.BlendingDiscretizationInfo;
import com.quatelor.nav.geometry.SplineCalculationAccess;
import com.quatelor.nav.line.lang.Messages;
import com.quatelor.nav.robot.DriveType;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Motion property on a graph edge representing a virtual line to drive along.
 */
public class VirtualLineMotionProperty extends AbstractGoalBasedMotionProperty
    implements EdgeTrackingBasedMotion {

  private static final long serialVersionUID = 5599454399010943966L;

  private static final Logger LOG = LoggerFactory
      .getLogger(VirtualLineMotionProperty.class);

  static {
    // load the messages class
    try {
      // Loads Messages so its static initialisation runs; a missing class is silently ignored.
      Class.forName(Messages.class.getName());
    } catch (ClassNotFoundException e) {
    }
  }

  /** A dummy field for the goal orientation editor. */
  @EditableParameter(accessorName = "GoalOris")
  private String _dummyGoalOris = null;

  /** A dummy field for the line orientation editor. */
  @EditableParameter(accessorName = "LineOris")
  private String _dummyLineOris = null;

  /**
   * FIXED makes start orientations mirror the goal ones; VARIABLE allows rotation along the edge.
   */
  @EditableParameter(accessorName = "Mode")
  private OrientationMode _mode = OrientationMode.VARIABLE;

  /** A dummy field for the goal accuracy editor. */
  @EditableParameter(accessorName = "GoalAccuracy")
  private String _dummyGoalAccuracy = null;

  /**
   * Parsed on each read: position 0 gives the translational accuracy, and position 1 gives the
   * rotational accuracy in degrees.
   */
  @EditableParameter(accessorName = "TrackAccuracy")
  private String _trackAccuracy = "";

  public List<Double> getStartOrientations(TopologyNode source) {
    // Only FIXED mode requires a start orientation, equal to the goal orientations; VARIABLE
    // yields an empty list.
    return _mode == OrientationMode.FIXED ? getGoalOrientations(source)
        : Collections.emptyList();
  }

  public List<Double> getRelativeStartOrientations(TopologyNode source) {
    return _mode == OrientationMode.FIXED ? getRelativeGoalOrientations(source)
        : Collections.emptyList();
  }

  public String getTrackAccuracy() {
    return _trackAccuracy;
  }

  public Double getTrackingAccuracyRot() {
    final Double trackAccRot =
        tryGetParamFromString(1, _trackAccuracy, 2);
    // A stored rotational value of 90 comes back as about 1.5708 radians; a missing value stays
    // null.
    return trackAccRot == null ?
        null : Double.valueOf(Math.toRadians(trackAccRot.doubleValue()));
  }

  public Double getTrackingAccuracyTrans() {
    return tryGetParamFromString(0, _trackAccuracy, 2);
  }

  public void setTrackAccuracy(String trackAccuracy) {
    _trackAccuracy = trackAccuracy;
    fireChanged();
  }

  public OrientationMode getMode() {
    return _mode;
  }

  public void setMode(OrientationMode mode) {
    this._mode = mode;
    fireChanged();
  }

  public boolean isRotationAllowed() {
    if (_mode == OrientationMode.VARIABLE) {
      return true;
    }
    return false;
  }

  public boolean isRecoverable() {
    return true;
  }

  public boolean isReachableOrientation(double startOri, double goalOri,
      double edgeAngle, double allowedOriDelta, DriveType drive) {
    // Differential drive passes only with an unchanged orientation aligned to the edge in either
    // direction, while holonomic drive may also rotate when the mode allows. Example: start 0,
    // goal 0.05, edge pi and delta 0.1 give true for differential, since adding pi aligns both.
    switch (drive) {
    case DIFFERENTIAL:
      // no rotation, both orientations aligned with the edge in either direction
      if (Math.abs(NavUtil.normalizeAngle(goalOri -
          startOri)) < allowedOriDelta &&
          isOrientationAligned(startOri, edgeAngle, allowedOriDelta) &&
          isOrientationAligned(goalOri, edgeAngle, allowedOriDelta)) {
        return true;
      }
      break;

    case HOLONOMIC:
      // reachable if rotation is allowed or the orientation does not change
      if (isRotationAllowed() ||
          (Math.abs(NavUtil.normalizeAngle(goalOri -
              startOri)) < allowedOriDelta)) {
        return true;
      }
      break;

    default:
      // Unknown drive types are logged and treated as unreachable.
      LOG.warn("Encountered unknown drive type: {}.", drive);
      break;
    }
    return false;
  }

  /**
   * Return true if the given orientation aligns with the given edge angle in
   * either direction.
   */
  private boolean isOrientationAligned(double ori, double lineAngle,
      double allowedOriDelta) {
    // The second test adds pi so that facing against the edge also counts as aligned.
    if (Math.abs(NavUtil.normalizeAngle(ori - lineAngle)) < allowedOriDelta ||
        Math.abs(NavUtil.normalizeAngle(Math.PI + ori - lineAngle)) < allowedOriDelta) {
      return true;
    }
    return false;
  }

  public boolean isBlendingSupported() {
    return true;
  }

  public boolean blocksCompleteEdge() {
    return true;
  }

  @Override
  public String toString() {
    return new StringBuilder(super.toString())
        .append(", mode: ").append(_mode).toString();
  }

  public BlendingDiscretizationInfo computeBlendingPoses(Pose start1,
      Pose goal1, double blendingCart, EdgeMotion motion2, Pose start2,
      Pose goal2, DriveType driveType) {
    // Pairs this edge's context with the next motion's, and passes the holonomic flag to the
    // shared spline calculation.
    final BlendingContext ctx = getBlendingContext(start1, goal1);
    final SplineCalculationAccess splines = SplineCalculationAccess.getInstance();
    return splines.getSplineCalculation()
        .getBlendingDiscretization(ctx, motion2.getBlendingContext(start2, goal2),
            blendingCart, splines.getAmountOfVirtualLinesPerSegment(),
            driveType == DriveType.HOLONOMIC);
  }

  @Override
  public BlendingContext getBlendingContext(Pose start,
      Pose goal) {
    final double lineAngle = getLineAngle(start, goal);
    // The third argument is the line heading relative to the start pose: start (0,0) with theta 0
    // and goal (0,1) give atan2(1,0)=pi/2.
    return new BlendingContext(start, goal,
        NavUtil.normalizeAngle(lineAngle - start.getTheta()));
  }

  private double getLineAngle(Pose p1, Pose p2) {
    double dx = p2.getX() - p1.getX();
    double dy = p2.getY() - p1.getY();
    return Math.atan2(dy, dx);
  }

  public EdgeMotion getCopyWithOrientation(double ori) {
    // The copy keeps goal accuracy, mode and track accuracy, and takes its goal orientation only
    // from ori, stored as degree text.
    final VirtualLineMotionProperty copy = new VirtualLineMotionProperty();
    copy.setGoalAccuracy(getGoalAccuracy());
    copy._mode = _mode;
    copy._trackAccuracy = _trackAccuracy;
    copy.setGoalOris(Double.toString(Math.toDegrees(ori)));
    return copy;
  }

}
