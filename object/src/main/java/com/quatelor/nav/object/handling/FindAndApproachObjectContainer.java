package com.quatelor.nav.object.handling;

import com.quatelor.nav.command.NavExecutionResult;

/**
 * Binds this container to FindAndApproachObject; it adds no members of its own.
 */
public interface FindAndApproachObjectContainer extends
// The container has to know about the type of command it is tied to
        FindAndReachContainer<FindAndApproachObject, NavExecutionResult>
{
    // Marker interface
}
