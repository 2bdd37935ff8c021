/*
 * Models a command that tells the battery either to start or to stop charging. It holds one of two
 * enum values next to the parameters kept by the base command class.
 */
package com.quatelor.nav.kmp.battery;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.AbstractCommand;
import com.quatelor.parameters.IParameterMap;

public final class BatteryChargingAction extends AbstractCommand<BatteryChargingAction, BatteryChargingActionContainer> implements ICommand<BatteryChargingAction,BatteryChargingActionContainer>
{
    public static enum BatteryChargingCommand{
        START_CHARGING,
        STOP_CHARGING
    }

    private BatteryChargingCommand _chargingCommand;

    public BatteryChargingAction(final BatteryChargingCommand command) {
        super(BatteryChargingAction.class);
        _chargingCommand = command;
    }

    /**
     * Used only by copy, so the new action is built from existing parameters rather than from the
     * class.
     */
    private BatteryChargingAction(final IParameterMap parameters, final BatteryChargingCommand command) {
        super(parameters);
        _chargingCommand = command;
    }

    public boolean isStartChargingCommand() {
        // Throws NullPointerException if the action was built with a null command.
        return _chargingCommand.equals(BatteryChargingCommand.START_CHARGING);
    }

    /**
     * The copy holds the same enum constant and a copy of the parameters, description included.
     */
    @Override
    public BatteryChargingAction copy(){
        return new BatteryChargingAction(getParameters(), _chargingCommand);
    }
}
