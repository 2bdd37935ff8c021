/*
 * Ties lift action containers to LiftAction and NavExecutionResult.
 */
package com.quatelor.nav.lift;

import com.quatelor.nav.command.ActionContainer;
import com.quatelor.nav.command.NavExecutionResult;

public interface LiftActionContainer extends ActionContainer<LiftAction, NavExecutionResult> {
}
