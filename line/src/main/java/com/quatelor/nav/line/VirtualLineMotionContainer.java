package com.quatelor.nav.line;

import com.quatelor.nav.command.MotionContainer;
import com.quatelor.nav.command.NavExecutionResult;

/**
 * The container for a set of {@link VirtualLineMotion}s.
 */
public interface VirtualLineMotionContainer
    extends
    MotionContainer<VirtualLineMotion, NavExecutionResult> {

}
