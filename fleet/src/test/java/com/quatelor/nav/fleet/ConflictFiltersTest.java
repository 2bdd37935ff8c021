/*
 * Checks the ConflictFilters factories against conflicts built as reflection proxies. Each
 * conflict has robot 4 as the delayed robot and robot 9 as the passing one, so the "waiting robot"
 * filters must match robot 4 and the "moving robot" filters robot 9. WAITING counts as active,
 * while RESOLVED and CREATED do not; all() accepts any state.
 */
package com.quatelor.nav.fleet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class ConflictFiltersTest
{
    @Test
    public void conflictFiltersSelectByStateDelayAndRobot()
    {
        final Conflict waiting = conflict(ConflictState.WAITING, 2.0, 4, 9);
        assertTrue(ConflictFilters.allForWaitingRobot(4).accept(waiting));
        assertFalse(ConflictFilters.allForMovingRobot(4).accept(waiting));
        // Robot 9 is the passing robot of an active conflict, so it matches; robot 4 is not the
        // moving robot and does not.
        assertTrue(ConflictFilters.allActiveForMovingRobot(9).accept(waiting));
        assertFalse(ConflictFilters.allActiveForMovingRobot(4).accept(waiting));
        assertTrue(ConflictFilters.allActive().accept(waiting));
        final Conflict resolved = conflict(ConflictState.RESOLVED, 2.0, 4, 9);
        assertFalse(ConflictFilters.allActive().accept(resolved));
        assertFalse(ConflictFilters.allActiveForWaitingRobot(4).accept(resolved));
        assertTrue(ConflictFilters.all().accept(resolved));
        // A conflict still in CREATED state is not active.
        assertFalse(ConflictFilters.allActive().accept(conflict(ConflictState.CREATED, 0.0, 4, 9)));
    }

    /**
     * The proxy answers only the four getters the filters read; any other call throws
     * UnsupportedOperationException, so a filter that reads more fails the test.
     */
    private static Conflict conflict(final ConflictState state, final double delay, final int delayed, final int passing)
    {
        return (Conflict) Proxy.newProxyInstance(ConflictFiltersTest.class.getClassLoader(),
                new Class<?>[] { Conflict.class }, (p, m, a) -> {
                    switch (m.getName())
                    {
                    case "getState":
                        return state;
                    case "getDelay":
                        return delay;
                    case "getDelayedRobot":
                        // Robots.robot returns a fresh proxy on each call that equals only itself,
                        // so the filters can only match it by the int id they were given.
                        return Robots.robot(delayed, 1);
                    case "getPassingRobot":
                        return Robots.robot(passing, 1);
                    default:
                        throw new UnsupportedOperationException(m.getName());
                    }
                });
    }
}
