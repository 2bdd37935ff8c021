package com.quatelor.nav.rel;

import com.quatelor.nav.command.MotionContainer;
import com.quatelor.nav.command.NavExecutionResult;

/**
 * A simple relative motion container.
 */
public interface RelativeMotionContainer
		extends MotionContainer<RelativeMotion, NavExecutionResult>
{
}
