package com.quatelor.nav.robot.honk;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.Action;
import com.quatelor.parameters.IParameterMap;

/**
 * This command triggers the robot to honk.
 */
public final class HonkAction extends Action<HonkAction, HonkActionContainer> implements ICommand<HonkAction, HonkActionContainer> {

	private long _honkTime;

	private boolean _isContinuous;

	private boolean _isOn;

	public HonkAction(final HonkCommand honkCmd) {
		super(HonkAction.class);
		// Defaults are non-continuous with the maximum duration of one year.
		setContinuous(false);
		setHonkTimeDuration(HonkActionConstants.MAX_HONK_TIME_DURATION);
		// Only ON switches the horn on, so OFF and null both give off.
		setHonkIsOn(honkCmd == HonkCommand.ON);
	}
	
	private void setHonkIsOn(final boolean isOn){
		_isOn = isOn;
		// Each setter writes both the field and the parameter map entry, keeping them in step.
		paramHelper().setBoolean(HonkActionConstants.PARAM_MAP_KEY_IS_ON, isOn, null);

	}

	private HonkAction(final IParameterMap parameterMap) {
		super(parameterMap);
		// No need to set parameters here. No user input/sanity check is expected so we can
		// directly copy "raw" parameter map.
	}

	/**
	 * Activate or deactivate continuous horn signal.
	 * 
	 * @param isContinuous Whether the horn signal should be continuous.
	 * @return The current instance of the horn action.
	 */
	public HonkAction setContinuous(final boolean isContinuous) {
		_isContinuous = isContinuous;
		paramHelper().setBoolean(HonkActionConstants.PARAM_MAP_KEY_IS_CONTINUOUS, isContinuous, null);
		return self();
	}

	/**
	 * Sets the time duration of the honk (in milliseconds).
	 * 
	 * @param time Duration time for honk in milliseconds.
	 * @return The current instance of the horn action.
	 */
	public HonkAction setHonkTimeDuration(final long time) {
		// Zero is accepted and only negative values are rejected, before the field or map changes.
		if (time < 0) {
			throw new IllegalArgumentException("Honk time duration must not be negative!");
		}
		_honkTime = time;
		paramHelper().setLong(HonkActionConstants.PARAM_MAP_KEY_DURATION, time, null);
		return self();
	}
	
	/**
	 * 
	 * @return Time duration of the honk (in milliseconds).
	 */
	public long getHonkDurationTime(){
		return _honkTime;
	}
	
	public boolean getContinuous(){
		return _isContinuous;
	}

	public boolean getHonkEnabled() {
		return _isOn;
	}
	
	@Override
	public HonkAction copy() {
		// The copy is built from the parameter map and the fields, so no setter checks run on it.
		final HonkAction copy = new HonkAction(getParameters());
		copy._honkTime = _honkTime;
		copy._isContinuous = _isContinuous;
		copy._isOn = _isOn;
		return copy;
	}
}
