package com.quatelor.nav.kmp.battery;

import com.quatelor.command.ICommand;
import com.quatelor.nav.command.AbstractCommand;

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
     * Throws NullPointerException if the action was built with a null command; any other command
     * reads as stop.
     */
    public boolean isStartChargingCommand() {
        return _chargingCommand.equals(BatteryChargingCommand.START_CHARGING);
    }

    /**
     * The copy holds the same enum constant, so it behaves identically to the source.
     */
    @Override
    public BatteryChargingAction copy(){
        return new BatteryChargingAction(_chargingCommand);
    }
}
