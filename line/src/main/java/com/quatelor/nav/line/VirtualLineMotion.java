package com.quatelor.nav.line;

import com.quatelor.nav.Location;
import com.quatelor.nav.OrientationMode;
import com.quatelor.nav.Orientations;
import com.quatelor.nav.Pose;
import com.quatelor.nav.Position;
import com.quatelor.nav.command.BlendableMotion;
import com.quatelor.nav.command.CommandConstants;
import com.quatelor.nav.command.Motion;
import com.quatelor.nav.recover.OffPathCondition;
import com.quatelor.nav.recover.OffStartPoseCondition;
import com.quatelor.nav.recover.RecoverAction;
import com.quatelor.nav.recover.RecoverCondition;
import com.quatelor.nav.recover.RecoverableCommand;
import com.quatelor.nav.recover.ReturnToPathRecover;
import com.quatelor.nav.recover.ReturnToStartPoseRecover;
import com.quatelor.parameters.IParameter;
import com.quatelor.parameters.IParameterMap;

import java.util.Iterator;
import java.util.List;

public class VirtualLineMotion extends
    Motion<VirtualLineMotion, VirtualLineMotionContainer>
    implements BlendableMotion<VirtualLineMotion>,
    RecoverableCommand<VirtualLineMotion> {

  /**
   * Creates a new {@link VirtualLineMotion} with a line from the start
   * location to the goal location, using the theta of the goal pose as
   * orientation.
   */
  public VirtualLineMotion(Location start, Location goal) {
    this(start.getPose(), goal.getPose());
  }

  /**
   * Creates a new {@link VirtualLineMotion} with a line from the start pose to
   * the goal pose, using the theta of the goal pose as orientation.
   */
  public VirtualLineMotion(Pose start, Pose goal) {
    this(VirtualLine.from(start.toPosition()).to(goal.toPosition()),
        Orientations.map(goal.getTheta()));
  }

  /**
   * Creates a new {@link VirtualLineMotion} with half-open line forward
   * direction and {@link OrientationMode#VARIABLE}.
   * 
   * @see #VirtualLineMotion(VirtualLine, Orientations, OrientationMode)
   */
  public VirtualLineMotion(VirtualLine line) {
    this(line, Orientations.FORWARD);
  }

  /**
   * Creates a new {@link VirtualLineMotion} with half-open line and
   * {@link OrientationMode#VARIABLE}.
   * 
   * @see #VirtualLineMotion(VirtualLine, Orientations, OrientationMode)
   */
  public VirtualLineMotion(VirtualLine line,
      Orientations orientations) {
    this(line, orientations, OrientationMode.VARIABLE);
  }

  /**
   * Creates a new {@link VirtualLineMotion} with half-open line.
   * 
   * @param line
   *          the half-open line that describes the motion.
   * @param orientations
   *          the orientations, must not be null
   * @param mode
   *          see {@link OrientationMode#VARIABLE} and
   *          {@link OrientationMode#FIXED}.
   * 
   * @throws IllegalArgumentException
   *           if any argument is null
   */
  public VirtualLineMotion(VirtualLine line,
      Orientations orientations, OrientationMode mode) {
    // Line and orientations are stored with the goal pose update suppressed because updateGoalPose
    // reads both. It runs once, last, when both are present.
    super(VirtualLineMotion.class);
    setDefaults();
    setVirtualLine(line, false);
    setOrientations(orientations, false);
    setOrientationMode(mode);
    updateGoalPose();
  }

  /**
   * Takes the given parameter map as it is, without applying defaults or recomputing the goal
   * pose.
   */
  protected VirtualLineMotion(IParameterMap params) {
    super(params);
  }

  public VirtualLine getVirtualLine() {
    return getParameters().get(CommandConstants.VIRTUAL_LINE);
  }

  /**
   * Set the {@link VirtualLine} of this {@link VirtualLineMotion}.
   * 
   * @throws IllegalArgumentException
   *           if the {@code line} is null.
   */
  public VirtualLineMotion setVirtualLine(VirtualLine line) {
    return setVirtualLine(line, true);
  }

  /**
   * The flag lets a constructor store the line before the orientations exist, since updateGoalPose
   * needs both.
   */
  private VirtualLineMotion setVirtualLine(VirtualLine line,
      boolean updateGoalPose) {
    if (line == null) {
      throw new IllegalArgumentException("line must not be null");
    }
    getParameters().replace(CommandConstants.VIRTUAL_LINE, line);
    if (updateGoalPose) {
      updateGoalPose();
    }
    return self();
  }

  public Orientations getOrientations() {
    return getParameters().get(CommandConstants.ORIENTATIONS,
        Orientations.class);
  }

  /**
   * Set the desired orientations of this motion and update the goal pose.
   * 
   * @see #setLineOrientations(Orientations)
   * @see #setGoalOrientations(Orientations)
   */
  public VirtualLineMotion setOrientations(Orientations orientations) {
    return setOrientations(orientations, true);
  }

  private VirtualLineMotion setOrientations(Orientations orientations,
      boolean updateGoalPose) {
    if (orientations == null) {
      throw new IllegalArgumentException("orientations must not be null");
    }
    getParameters().replace(CommandConstants.ORIENTATIONS, orientations);
    if (updateGoalPose) {
      updateGoalPose();
    }
    return self();
  }

  /**
   * This is a convenience method for setting the orientation of the line and
   * {@link #setOrientationMode(OrientationMode) setting the orientation mode}
   * to {@link OrientationMode#FIXED} at the same time.
   * 
   * @see #setGoalOrientations(Orientations)
   */
  public VirtualLineMotion setLineOrientations(Orientations orientations) {
    // The mode is stored first, and setOrientations then recomputes the goal pose.
    setOrientationMode(OrientationMode.FIXED);
    return setOrientations(orientations);
  }

  /**
   * This is a convenience method for setting the goal orientation and
   * {@link #setOrientationMode(OrientationMode) setting the orientation mode}
   * to {@link OrientationMode#VARIABLE} at the same time.
   * 
   * @see #setLineOrientations(Orientations)
   */
  public VirtualLineMotion setGoalOrientations(Orientations orientations) {
    setOrientationMode(OrientationMode.VARIABLE);
    return setOrientations(orientations);
  }

  public OrientationMode getOrientationMode() {
    return getParameters().get(CommandConstants.ORIENTATION_MODE, OrientationMode.class);
  }

  /**
   * Set the mode to use for setting the orientations along the path. Must not
   * be null.
   * 
   * @throws IllegalArgumentException
   *           if {@code orientationMode} is null.
   */
  public VirtualLineMotion setOrientationMode(
      OrientationMode orientationMode) {
    if (orientationMode == null) {
      throw new IllegalArgumentException("orientationMode must not be null");
    }
    getParameters().replace(CommandConstants.ORIENTATION_MODE, orientationMode);
    return self();
  }

  public double getTrackingAccuracyTrans() {
    return paramHelper().getDouble(CommandConstants.MAX_TRACK_OFFSET_TRANS);
  }

  public VirtualLineMotion setTrackingAccuracyTrans(double accuracy) {
    // Zero is rejected as well as negative values.
    if (accuracy <= 0) {
      throw new IllegalArgumentException(
          "translational tracking accuracy must be greater than 0");
    }
    paramHelper().setDouble(CommandConstants.MAX_TRACK_OFFSET_TRANS, accuracy, null);
    return self();
  }

  public double getTrackingAccuracyRot() {
    return paramHelper().getDouble(CommandConstants.MAX_TRACK_OFFSET_ROT);
  }

  public VirtualLineMotion setTrackingAccuracyRot(double accuracy) {
    if (accuracy <= 0) {
      throw new IllegalArgumentException(
          "roational tracking accuracy must be greater than 0");
    }
    paramHelper().setDouble(CommandConstants.MAX_TRACK_OFFSET_ROT, accuracy, null);
    return self();
  }

  public double getBlendingCart() {
    return paramHelper().getDouble(CommandConstants.BLENDING_CART);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public VirtualLineMotion setBlendingCart(double value) {
    // Zero switches blending off; any positive value switches it on.
    if (value < 0) {
      throw new IllegalArgumentException(
          "Blending cart value needs to be 0.0 to disable or positive value to enable blending.");
    }
    paramHelper().setDouble(CommandConstants.BLENDING_CART, value, null);
    return self();
  }

  public boolean hasRecoverActions() {
    // False both when the list was never created and when it is empty.
    if (getParameters().contains(CommandConstants.RECOVER_CONDITIONS) &&
        !paramHelper().getParameterList(CommandConstants.RECOVER_CONDITIONS).isEmpty()) {
      return true;
    }
    return false;
  }

  @Override
  public VirtualLineMotion recoverWhen(RecoverCondition condition,
      RecoverAction action) {
    if (condition == null) {
      throw new IllegalArgumentException("condition must not be null");
    }
    if (action == null) {
      throw new IllegalArgumentException("action must not be null");
    }
    // Both checks run before anything is removed, so a rejected pair leaves the existing lists
    // untouched.
    checkCondition(condition);
    checkAction(condition, action);
    // The checks allow only fixed condition/action pairs. Removing by class and then appending
    // both keeps the two lists the same length, with the entries at each index forming a pair, as
    // long as the lists are only filled here. A new pair replaces the earlier pair of the same
    // types.
    removeExistingTypeFromList(CommandConstants.RECOVER_CONDITIONS, condition.getClass());
    removeExistingTypeFromList(CommandConstants.RECOVER_ACTIONS, action.getClass());
    paramHelper().addParameterToList(CommandConstants.RECOVER_CONDITIONS, condition);
    paramHelper().addParameterToList(CommandConstants.RECOVER_ACTIONS, action);
    return self();
  }

  @Override
  public VirtualLineMotion copy() {
    // Built from this motion's parameter map, so defaults and goal pose are not recomputed.
    return new VirtualLineMotion(getParameters());
  }

  private void setDefaults() {
    // Blending is off by default.
    setBlendingCart(0);
    paramHelper().setBoolean(CommandConstants.TRACKING_MOTION_ALLOWED, true, null);
    paramHelper().setBoolean(CommandConstants.QUEUEABLE_MOTION, true, null);
  }

  /**
   * Goal theta is the first orientation value. With the PATH reference system that value is an
   * offset from the line heading. Example: start (0,0), goal (1,1) gives heading π/4, and an
   * offset of π gives 5π/4, not normalized. If start equals goal, atan2(0, 0) is 0. Empty
   * orientation values make next() throw NoSuchElementException.
   */
  private void updateGoalPose() {
    VirtualLine line = getVirtualLine();
    Orientations oris = getOrientations();
    double goalOri = oris.values().iterator().next();
    if (oris.getReferenceSystem() == Orientations.ReferenceSystem.PATH) {
      double dx = line.getGoal().getX() - line.getStart().getX();
      double dy = line.getGoal().getY() - line.getStart().getY();
      double pathOri = Math.atan2(dy, dx);
      goalOri = pathOri + getOrientations().values().iterator().next();
    }
    // This also moves the stored line's goal to the same position it already has.
    setGoalPose(line.getGoal().toPose(goalOri));
    // restore the orientations overwritten by setGoalPose
    setOrientations(oris, false);
  }

  private void checkCondition(RecoverCondition condition) {
    if (!(condition instanceof OffStartPoseCondition) &&
        !(condition instanceof OffPathCondition)) {
      throw new IllegalArgumentException("illegal condition \"" +
          condition.getClass().getSimpleName() + "!" +
          " Allowed pairs are: (\"" +
          OffStartPoseCondition.class.getSimpleName() +
          "\",  \"" + ReturnToStartPoseRecover.class.getSimpleName() + "\") and" +
          "(\"" +
          OffPathCondition.class.getSimpleName() +
          "\",  \"" + ReturnToPathRecover.class.getSimpleName() + "\").");
    }
  }

  private void checkAction(RecoverCondition condition,
      RecoverAction recoverAction) {
    // Condition types match by instanceof, so subclasses pass. Actions must match the exact class,
    // so subclasses of the recover actions are rejected.
    if ((condition instanceof OffStartPoseCondition
        && !recoverAction.getClass().equals(ReturnToStartPoseRecover.class))
        ||
        (condition instanceof OffPathCondition
            && !recoverAction.getClass().equals(ReturnToPathRecover.class))) {
      throw new IllegalArgumentException("illegal recover \"" +
          recoverAction.getClass().getSimpleName() + "\"" +
          "for condition \"" + condition.getClass().getSimpleName() + "!" +
          " Allowed pairs are: (\"" +
          OffStartPoseCondition.class.getSimpleName() +
          "\",  \"" + ReturnToStartPoseRecover.class.getSimpleName() + "\") and" +
          "(\"" +
          OffPathCondition.class.getSimpleName() +
          "\",  \"" + ReturnToPathRecover.class.getSimpleName() + "\").");
    }
  }

  private void removeExistingTypeFromList(String listKey, Class<?> type) {
    if (getParameters().contains(listKey)) {
      List<IParameter> paramList = paramHelper().getParameterList(listKey);
      Iterator<IParameter> i = paramList.iterator();
      while (i.hasNext()) {
        IParameter p = i.next();
        // Exact class match only; instances of subclasses stay in the list.
        if (p.getClass().equals(type)) {
          i.remove();
        }
      }
    }
  }

  /**
   * Creates a new {@link VirtualLineMotion} with a half-open line from start to
   * goal. The start and goal locations have to point to the same map.
   * 
   * @throws IllegalArgumentException
   *           if start and goal are on different maps.
   * @see #VirtualLineMotion(Position, Position, List, OrientationMode)
   */
  @Deprecated
  public VirtualLineMotion(Location start, Location goal,
      List<Double> orientations, OrientationMode mode) {
    this(start.getPose(), goal.getPose(), Orientations.path(orientations), mode);
    // The map check can only follow this(), so the motion is fully built before the exception is
    // thrown.
    if (start.getMapId() != goal.getMapId()) {
      throw new IllegalArgumentException(
          "start and goal are on different maps");
    }
  }

  /**
   * Creates a new {@link VirtualLineMotion} with a half-open line from start to
   * goal position and using a list of possible path orientations as orientation
   * of the {@link VirtualLine}.
   * 
   * @param start
   *          the start position of the {@link VirtualLineMotion}
   * @param goal
   *          the goal position of the {@link VirtualLineMotion}
   * @param orientations
   *          a list of allowed path orientations. At least one orientation must
   *          be contained in the {@link List}.
   * @param mode
   *          see {@link OrientationMode#VARIABLE} and
   *          {@link OrientationMode#FIXED}.
   * 
   * @throws IllegalArgumentException
   *           if the list of possible path orientations {@code orientations} is
   *           null or empty.
   */
  @Deprecated
  public VirtualLineMotion(Position start, Position goal,
      List<Double> orientations, OrientationMode mode) {
    // Only positions are used, so both poses get theta 0. The check below can only follow this(),
    // which means Orientations.path and the goal pose update have already run with the list.
    this(start.toPose(0), goal.toPose(0), Orientations.path(orientations), mode);
    if (orientations == null || orientations.isEmpty()) {
      throw new IllegalArgumentException(
          "The list of allowed orientations must not be empty.");
    }
  }

  /**
   * Creates a half-open line from the positions of the given start and goal
   * poses.
   * 
   * @see #VirtualLineMotion(Position, Position, List, OrientationMode)
   */
  private VirtualLineMotion(Pose start, Pose goal,
      Orientations orientations, OrientationMode mode) {
    // The poses' theta values are ignored; the line is built from x and y only.
    this(VirtualLine.from(start.getX(), start.getY())
        .to(goal.getX(), goal.getY()), orientations, mode);
  }

  /**
   * Get the goal pose of this {@link VirtualLineMotion}. The position is
   * identical with the goal of {@link #getVirtualLine()}.
   */
  public final Pose getGoalPose() {
    return getParameters().get(CommandConstants.GOAL_POSE, Pose.class);
  }

  /**
   * Sets the goal of this motion. It will also modify the {@link VirtualLine}'s
   * goal and overrides the {@link Orientations} of this motion.
   * 
   * @see #setGoalOrientations(Orientations)
   */
  private VirtualLineMotion setGoalPose(Pose goal) {
    // Changes the goal of the stored line object in place and replaces the orientations with the
    // single goal theta.
    getVirtualLine().setGoal(goal.toPosition());
    setOrientations(Orientations.map(goal.getTheta()), false);
    getParameters().replace(CommandConstants.GOAL_POSE, goal);
    return self();
  }

  public final double getGoalAccuracyTrans() {
    return paramHelper().getDouble(CommandConstants.GOAL_ACCURACY_TRANS);
  }

  public VirtualLineMotion setGoalAccuracyTrans(double accuracy) {
    // No range check is made here, unlike the tracking accuracies.
    paramHelper().setDouble(CommandConstants.GOAL_ACCURACY_TRANS, accuracy, null);
    return self();
  }

  public double getGoalAccuracyRot() {
    return paramHelper().getDouble(CommandConstants.GOAL_ACCURACY_ROT);
  }

  public VirtualLineMotion setGoalAccuracyRot(double accuracy) {
    paramHelper().setDouble(CommandConstants.GOAL_ACCURACY_ROT, accuracy, null);
    return self();
  }
}
