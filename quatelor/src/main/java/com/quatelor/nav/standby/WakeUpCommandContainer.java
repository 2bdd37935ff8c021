/*
 * Action container binding the wake-up command to a navigation execution result.
 */
package com.quatelor.nav.standby;

import com.quatelor.nav.command.ActionContainer;
import com.quatelor.nav.command.NavExecutionResult;

public interface WakeUpCommandContainer
		extends
			ActionContainer<WakeUpCommand, NavExecutionResult> {

}
