package com.quatelor.nav.fleet;

import java.util.Collection;
import java.util.Map;

/**
 * A callback interface for handling failed motion commands. A
 * {@link CorrectPlansCallback} may be associated with a {@link FleetManager}
 * instance to receive failed {@link GraphMotion} commands.
 * <p>
 * <b>Note:</b> Handling of the failed motion command must not run forever,
 * because otherwise the robots of the fleet remain in idle state.
 */
public interface CorrectPlansCallback
{
	/**
	 * Called whenever some problems occurred during a {@link GraphMotion
	 * command} or one of the robots which are responsible for still active
	 * commands. Any failed command might have caused a deadlock, which will
	 * move the fleet into idle state without finishing any graph motion
	 * command.
	 * 
	 * @param failedPlans the failed graph motion plans
	 * 
	 * @return a non-{@code null} map of the replanned commands and their
	 * replan results
	 */
	Map<GraphMotionContainer, ReplanResult> handleReplan(Collection<GraphMotionContainer> failedPlans);
}
