/*
 * Checks the robot filters: by robot id, by robot type, and the filter that accepts everything.
 */
package com.quatelor.nav.fleet.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.quatelor.nav.fleet.Robots;
import com.quatelor.nav.robot.MobileRobot;

public class DispatcherFiltersTest
{
    @Test
    public void filtersRobotsByInstanceAndType()
    {
        final MobileRobot robot4 = Robots.robot(4, 18);
        final MobileRobot robot5 = Robots.robot(5, 2);
        final InstanceFilter instance = new InstanceFilter(4);
        // A null motion is passed, so these filters decide on the robot alone.
        assertTrue(instance.accept(robot4, null));
        assertFalse(instance.accept(robot5, null));
        // The type comes from robot 9, whose type id 18 matches robot 4's; robot 5 has type 2.
        final MobileRobotTypeFilter type = new MobileRobotTypeFilter(Robots.robot(9, 18).getType());
        assertTrue(type.accept(robot4, null));
        assertFalse(type.accept(robot5, null));
        assertTrue(DispatcherFilters.ANY.accept(robot5, null));
    }
}
