package com.quatelor.nav.honk;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.Action;
import com.quatelor.nav.command.ActionContainer;
import com.quatelor.nav.command.NavExecutionResult;
import com.quatelor.parameters.IParameterMap;

public final class HonkAction extends Action<HonkAction, ActionContainer<HonkAction, NavExecutionResult>> implements
		ICommand<HonkAction, ActionContainer<HonkAction, NavExecutionResult>>
{

	private long _honkTime;
	private boolean _isContinuous, _isOn;

	/**
	 * Initializes a honk action command with default values to honk for a long time period and NOT to repeat honking.
	 * 
	 * @param honkCommand
	 *            Sets the action to honk ON / OFF.
	 */
	public HonkAction(final HonkCommand honkCommand)
	{
		// The class object is handed to the base constructor before any setter runs, because every
		// setter writes through paramHelper().
		super(HonkAction.class);

		// set default values
		setContinuous(false);
		// The default duration is 31556926000 ms, about 365.24 days, so an action created without
		// an explicit duration effectively honks until it is cancelled.
		setHonkTimeDuration(HonkActionConstants.DEFAULT_HONK_TIME_DURATION);
		// Only HonkCommand.ON turns the honk on; OFF, and also null, store false.
		setHonkIsOn(honkCommand == HonkCommand.ON);
	}

	private void setHonkIsOn(final boolean isOn)
	{
		_isOn = isOn;
		// The field and the parameter map entry are written together, so the getter and the map
		// stay in agreement.
		paramHelper().setBoolean(HonkActionConstants.PARAM_MAP_KEY_IS_ON, isOn, null);
	}

	private HonkAction(final IParameterMap parameters)
	{
		super(parameters);
	}

	/**
	 * If set true, the honking will repeat for the given duration time and pauses for a short period before starting again.
	 * 
	 * @param isContinuous
	 *            - The honking is continuously repeated.
	 * 
	 * @return this action
	 */
	public HonkAction setContinuous(final boolean isContinuous)
	{
		_isContinuous = isContinuous;
		// The value is stored under IS_CONTINUOUS in the parameter map as well as in the field.
		paramHelper().setBoolean(HonkActionConstants.PARAM_MAP_KEY_IS_CONTINUOUS, isContinuous, null);
		return self();
	}

	/**
	 * Total duration of this action.
	 * 
	 * @param milliseconds
	 *            - Duration this honk action is being executed, in milliseconds.
	 * 
	 * @return this action
	 */
	public HonkAction setHonkTimeDuration(final long milliseconds)
	{
		// Zero is accepted; only negative durations are rejected, and the old value is kept when
		// they are.
		if (milliseconds < 0)
		{
			throw new IllegalArgumentException("Honk time duration must not be negative!");
		}

		_honkTime = milliseconds;
		paramHelper().setLong(HonkActionConstants.PARAM_MAP_KEY_DURATION, milliseconds, null);
		return self();
	}

	/**
	 * @return duration that the robot honks in milliseconds
	 */
	public long getHonkDurationTime()
	{
		return _honkTime;
	}

	/**
	 * @return true if the robot continuously alternates between honking and silence
	 */
	public boolean getContinuous()
	{
		return _isContinuous;
	}

	/**
	 * @return true if the robot shall honk
	 */
	public boolean getHonkEnabled()
	{
		return _isOn;
	}

	@Override
	public HonkAction copy()
	{
		// The copy is built from this action's parameter map through the private constructor, and
		// takes over the fields the getters read.
		final HonkAction copy = new HonkAction(getParameters());
		copy._honkTime = _honkTime;
		copy._isContinuous = _isContinuous;
		copy._isOn = _isOn;
		return copy;
	}

}
