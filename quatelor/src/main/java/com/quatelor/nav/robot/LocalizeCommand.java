package com.quatelor.nav.robot;

import com.quatelor.nav.Pose;
import com.quatelor.nav.command.Action;
import com.quatelor.nav.command.ActionContainer;
import com.quatelor.nav.command.CommandConstants;
import com.quatelor.nav.command.NavExecutionResult;
import com.quatelor.parameters.IParameterMap;

/**
 * Change the internal pose of the robot.
 * 
 */
public final class LocalizeCommand
		extends Action<LocalizeCommand, ActionContainer<LocalizeCommand, NavExecutionResult>>
{

	/**
	 * Creates a localize command.
	 * 
	 * @param newPose
	 *            The new pose of the robot
	 */
	public LocalizeCommand(Pose newPose)
	{
		// The sigma keys are left unset, so getSigmaTrans and getSigmaRot return null for this
		// command.
		super(LocalizeCommand.class);

		// Set the pose
		setPose(newPose);
	}

	/**
	 * Creates a localize command.
	 * 
	 * @param newPose
	 *            The new pose of the robot
	 * @param sigmaTrans
	 *            The translational accuracy of the new pose.
	 * @param sigmaRot
	 *            The rotational accuracy of the new pose.
	 */
	public LocalizeCommand(Pose newPose, double sigmaTrans, double sigmaRot)
	{
		super(LocalizeCommand.class);

		// Set the pose and standard deviations
		setPose(newPose);
		// The doubles are autoboxed; a negative value throws after the pose has already been
		// stored.
		setSigmaTrans(sigmaTrans);
		setSigmaRot(sigmaRot);
	}

	protected LocalizeCommand(IParameterMap params)
	{
		// Used by copy; the pose and sigma keys come from the given map.
		super(params);
	}

	/**
	 * Sets the pose for the localize command.
	 * 
	 * @param newPose
	 *            The new pose of the robot
	 * @return this action
	 */
	public LocalizeCommand setPose(Pose newPose)
	{
		getParameters().replace(CommandConstants.LOCALIZER_POSE, newPose);
		return self();
	}

	/**
	 * Gets the pose of the localize command.
	 * 
	 * @return - the pose of the robot
	 */
	public Pose getPose()
	{
		return getParameters().get(CommandConstants.LOCALIZER_POSE, Pose.class);
	}

	/**
	 * Sets the translational standard deviation of the new pose.
	 * <p>
	 * If sigmaTrans is null, the key is removed.
	 * 
	 * @param sigmaTrans
	 *            - the accuracy of the new pose
	 * @return this action
	 */
	public LocalizeCommand setSigmaTrans(final Double sigmaTrans)
	{
		// The null check must come before the range check, because comparing a null Double unboxes
		// it and throws NullPointerException.
		if (sigmaTrans == null)
		{
			// Removal happens only when the key is present, so clearing twice is harmless.
			if (getParameters().contains(CommandConstants.SIGMA_TRANS))
			{
				getParameters().remove(CommandConstants.SIGMA_TRANS);
			}
			return self();
		}
		else if (sigmaTrans < 0)
		{
			throw new IllegalArgumentException("The translational standard deviation must be nonnegative.");
		}
		// Zero is accepted as a standard deviation.
		paramHelper().setDouble(CommandConstants.SIGMA_TRANS, sigmaTrans, null);
		return self();
	}

	/**
	 * Gets the translational standard deviation or null if it is not set.
	 * 
	 * @return the translational standard deviation or null if it is not set.
	 */
	public Double getSigmaTrans()
	{
		if (getParameters().contains(CommandConstants.SIGMA_TRANS))
		{
			// The value is read only when the key exists, so absence is reported as null and not
			// as a default.
			return paramHelper().getDouble(CommandConstants.SIGMA_TRANS);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Sets the rotational standard deviation of the new pose.
	 * <p>
	 * If sigmaRot is null, the key is removed.
	 * 
	 * @param sigmaRot
	 *            - the accuracy of the new pose
	 * @return this action
	 */
	public LocalizeCommand setSigmaRot(final Double sigmaRot)
	{
		// The null check must come before the range check, because comparing a null Double unboxes
		// it and throws NullPointerException.
		if (sigmaRot == null)
		{
			if (getParameters().contains(CommandConstants.SIGMA_ROT))
			{
				getParameters().remove(CommandConstants.SIGMA_ROT);
			}
			return self();
		}
		else if (sigmaRot < 0)
		{
			throw new IllegalArgumentException("The rotational standard deviation must be nonnegative.");
		}
		paramHelper().setDouble(CommandConstants.SIGMA_ROT, sigmaRot, null);
		return self();

	}

	/**
	 * Gets the rotational standard deviation or null if it is not set.
	 * 
	 * @return the rotational standard deviation or null if it is not set.
	 */
	public Double getSigmaRot()
	{
		if (getParameters().contains(CommandConstants.SIGMA_ROT))
		{
			// The value is read only when the key exists, so absence is reported as null and not
			// as a default.
			return paramHelper().getDouble(CommandConstants.SIGMA_ROT);
		}
		else
		{
			return null;
		}
	}

	@Override
	public LocalizeCommand copy()
	{
		return new LocalizeCommand(getParameters());
	}
}
