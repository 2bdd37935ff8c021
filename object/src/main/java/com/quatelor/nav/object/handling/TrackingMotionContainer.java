package com.quatelor.nav.object.handling;

import com.quatelor.nav.command.MotionContainer;
import com.quatelor.nav.command.NavExecutionResult;

/**
 * The commandContainer for {@link TrackingMotion}.
 */
public interface TrackingMotionContainer
		extends TrackingContainer, MotionContainer<TrackingMotion, NavExecutionResult> {
	// Intentionally empty
}
