package com.quatelor.nav.rel;

import com.quatelor.command.ICommand;
import com.quatelor.nav.Pose;
import com.quatelor.nav.command.CommandConstants;
import com.quatelor.nav.command.Motion;
import com.quatelor.parameters.IParameterMap;

public final class RelativeMotion extends Motion<RelativeMotion, RelativeMotionContainer>
		implements ICommand<RelativeMotion, RelativeMotionContainer>
{

	/**
	 * Creates a relative motion to the specified goal pose.
	 * 
	 * @param x
	 *            - the relative x position of the goal
	 * @param y
	 *            - the relative y position of the goal
	 * @param theta
	 *            - the relative th position of the goal
	 */
	public RelativeMotion(double x, double y, double theta)
	{
		// The three values become the x, y and theta components of the goal pose, in that order.
		this(new Pose(x, y, theta));
	}

	/**
	 * Creates a relative motion to the specified goal pose.
	 * 
	 * @param relativePose
	 *            - the relative goal pose
	 */
	public RelativeMotion(Pose relativePose)
	{
		super(RelativeMotion.class);
		// The defaults are written before the goal pose; the parameter-map constructor skips both
		// steps, so it relies on the map already holding them.
		setDefaults();
		setGoalPose(relativePose);
	}

	/**
	 * Creates a relative motion from the given parameters.
	 * 
	 * @param params
	 *            - the parameters of the motion
	 */
	protected RelativeMotion(IParameterMap params)
	{
		super(params);
	}

	@Override
	public RelativeMotion copy()
	{
		// The copy is built from this motion's parameter map, so it carries that map's flags, goal
		// pose and accuracies.
		return new RelativeMotion(getParameters());
	}

	private void setDefaults()
	{
		// Every new relative motion allows tracking and can be queued unless these flags are
		// changed later.
		paramHelper().setBoolean(CommandConstants.TRACKING_MOTION_ALLOWED, true, null);
		paramHelper().setBoolean(CommandConstants.QUEUEABLE_MOTION, true, null);
	}

	/**
	 * Returns the goal pose of this motion.
	 * 
	 * @return the goal pose
	 */
	public Pose getGoalPose()
	{
		return getParameters().get(CommandConstants.GOAL_POSE, Pose.class);
	}

	/**
	 * Sets the goal pose of this motion.
	 * 
	 * @param goal
	 *            Pose to set as goal pose.
	 * 
	 * @return this motion
	 */
	public RelativeMotion setGoalPose(Pose goal)
	{
		getParameters().replace(CommandConstants.GOAL_POSE, goal);
		return self();
	}

	/**
	 * Get the current translational target accuracy within which a relaxed target is accepted.
	 * 
	 * @return the current translational target accuracy in meters
	 */
	public double getGoalAccuracyTrans()
	{
		return paramHelper().getDouble(CommandConstants.GOAL_ACCURACY_TRANS);
	}

	/**
	 * Set the translational target accuracy within which a relaxed target is accepted.
	 * 
	 * @param accuracy
	 *            the target accuracy in meters
	 * @return this motion
	 */
	public RelativeMotion setGoalAccuracyTrans(double accuracy)
	{
		// The value is in meters and is stored without a range check.
		paramHelper().setDouble(CommandConstants.GOAL_ACCURACY_TRANS, accuracy, null);
		return self();
	}

	/**
	 * Get the rotational target accuracy within which a relaxed target is accepted.
	 * 
	 * @return the current rotational target accuracy in radians
	 */
	public double getGoalAccuracyRot()
	{
		return paramHelper().getDouble(CommandConstants.GOAL_ACCURACY_ROT);
	}

	/**
	 * Set the rotational target accuracy within which a relaxed target is accepted.
	 * 
	 * @param accuracy
	 *            the target accuracy in radians
	 * @return this motion
	 */
	public RelativeMotion setGoalAccuracyRot(double accuracy)
	{
		// The value is in radians and is stored without a range check.
		paramHelper().setDouble(CommandConstants.GOAL_ACCURACY_ROT, accuracy, null);
		return self();
	}

}
