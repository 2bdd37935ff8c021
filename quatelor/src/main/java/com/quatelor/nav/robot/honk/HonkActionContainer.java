package com.quatelor.nav.robot.honk;

import com.quatelor.nav.command.ActionContainer;
import com.quatelor.nav.command.NavExecutionResult;

/**
 * The command to honk.
 */
public interface HonkActionContainer extends ActionContainer<HonkAction, NavExecutionResult> {

}
