package com.quatelor.nav.path;

import com.quatelor.nav.command.MotionContainer;
import com.quatelor.nav.command.NavExecutionResult;

/**
 * Motion container for VirtualPathMotion.
 */
public interface VirtualPathMotionContainer extends
        MotionContainer<VirtualPathMotion, NavExecutionResult> {
}
