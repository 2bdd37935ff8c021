package com.quatelor.nav.free;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fleet.graph.properties.AbstractGoalBasedMotionProperty;
import com.quatelor.nav.fleet.graph.properties.EdgeMotion;
import com.quatelor.nav.fleet.graph.properties.EditableParameter;
import com.quatelor.nav.free.lang.Messages;
import com.quatelor.nav.geometry.BlendingContext;
import com.quatelor.nav.geometry.BlendingDiscretizationInfo;
import com.quatelor.nav.robot.DriveType;

public class AutonomousMotionProperty extends AbstractGoalBasedMotionProperty {

  private static final long serialVersionUID = -468575485313892418L;

  /**
   * These fields only carry the annotations. The values are reached through accessors with the
   * accessorName, such as setGoalOris and getGoalAccuracy.
   */
  @EditableParameter(accessorName = "GoalOris")
  private String _dummyGoalOris = null;

  @EditableParameter(accessorName = "LineOris")
  private String _dummyLineOris = null;

  @EditableParameter(accessorName = "GoalAccuracy")
  private String _dummyGoalAccuracy = null;

  /**
   * Loads the {@link Messages} class so that its message bundle gets registered.
   */
  static {
    try {
      // Forcing class initialisation runs the static block in Messages, which registers its bundle
      // with the graph property messages. If the class is not found, the error is ignored.
      Class.forName(Messages.class.getName());
    }
    catch (ClassNotFoundException e) {
    }
  }

  /**
   * @return True, if rotation is permitted when following this edge
   */
  @Override
  public boolean isRotationAllowed() {
    return true;
  }

  @Override
  public boolean isRecoverable() {
    return false;
  }

  @Override
  public boolean isReachableOrientation(double _edgeStartOri, double _edgeGoalOri, double _edgeOri,
      double _allowedOriDelta, DriveType _driveType) {
    // Every orientation is reachable because rotation is always allowed.
    return true;
  }
  
  @Override
  public boolean isBlendingSupported() {
    // Since blending is unsupported, computeBlendingPoses and getBlendingContext always throw.
    return false;
  }

  /**
   * @return Always false.
   */
  @Override
  public boolean blocksCompleteEdge() {
    return false;
  }

  /**
   * Not implemented for this motion property.
   * 
   * @throws UnsupportedOperationException
   *           when called at any time.
   */
  @Override
  public BlendingDiscretizationInfo computeBlendingPoses(Pose _start1, Pose _goal1,
      double _blendingCart, EdgeMotion _otherEdgeMotion, Pose _start2, Pose _goal2,
      DriveType _driveType) {
    throw new UnsupportedOperationException(
        "This method should not be called for an autonomous motion!");
  }

  /**
   * Not implemented for this motion property.
   * 
   * @throws UnsupportedOperationException
   *           when called at any time.
   */
  @Override
  public BlendingContext getBlendingContext(Pose _vehicleStart, Pose _vehicleGoal) {
    throw new UnsupportedOperationException("This method is only for motions with blending!");
  }

  /**
   * Creates a copy with the same goal accuracy and the given orientation (radians) as goal
   * orientation.
   */
  @Override
  public EdgeMotion getCopyWithOrientation(double _newOri) {
    AutonomousMotionProperty copy = new AutonomousMotionProperty();
    copy.setGoalAccuracy(this.getGoalAccuracy());
    // Goal orientations are stored as a string in degrees. For example, a radian value of π/2
    // becomes "90.0". Line orientations are not copied.
    copy.setGoalOris(Double.toString(Math.toDegrees(_newOri)));
    return copy;
  }
}
