package com.quatelor.nav.kmp.omnimove.battery;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.AbstractCommand;
import com.quatelor.parameters.IParameterMap;

/**
 * Action to set the battery charging on a KMP omniMove.
 *
 */
public final class BatteryChargingAction extends AbstractCommand<BatteryChargingAction, BatteryChargingActionContainer> implements ICommand<BatteryChargingAction, BatteryChargingActionContainer>
{

    /**
     * Supported Commands
     * 
     */
    public enum BatteryChargingCommand { START_CHARGING, STOP_CHARGING; }

    /**
     * current command
     */
    private BatteryChargingCommand _chargingCommand;

    /**
     * Constructor for a battery charging action
     * 
     * @param command the action.
     */
    public BatteryChargingAction(final BatteryChargingCommand command)
    {
        super(BatteryChargingAction.class);
        this._chargingCommand = command;
    }

    private BatteryChargingAction(final IParameterMap parameters, final BatteryChargingCommand command)
    {
        super(parameters);
        this._chargingCommand = command;
    }

    /**
     * Only START_CHARGING yields true; STOP_CHARGING, and a null command, both report charging as
     * disabled.
     */
    public boolean isChargingEnabled()
    {
        if (_chargingCommand == BatteryChargingCommand.START_CHARGING)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BatteryChargingAction copy()
    {
        // The copy carries the same command and a copy of the parameters, description included.
        return new BatteryChargingAction(getParameters(), _chargingCommand);
    }
}
