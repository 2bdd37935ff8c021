package com.quatelor.nav.object.handling;

import com.quatelor.nav.command.NavExecutionResult;

/**
 * Binds this container to FindAndReachObject; it adds no members of its own.
 */
public interface FindAndReachObjectContainer extends
// The container has to know about the type of command it is tied to
        FindAndReachContainer<FindAndReachObject, NavExecutionResult>
{
    // Marker interface
}
