package com.quatelor.nav.object.handling;

import com.quatelor.nav.command.CommandContainer;
import com.quatelor.nav.command.NavExecutionResult;

/**
 * The container used in the find and reach commands.
 * 
 */
public interface FindAndReachContainer<T extends FindAndReach<T, ?>, R extends NavExecutionResult> extends
                CommandContainer<T, R>
{
    /**
     * Returns the currently active find and reach state or {@link FindAndReachState#UNDEFINED} if the state is unknown.
     * 
     * @return the currently active find and reach state
     */
    public FindAndReachState getFindAndReachState();
}
