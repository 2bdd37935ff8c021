/*
 * Builds MobileRobot objects for tests with java.lang.reflect.Proxy, each answering a fixed id, a
 * type with a fixed id, a text form and identity equality.
 */
package com.quatelor.nav.fleet;

import java.lang.reflect.Proxy;

import com.quatelor.nav.robot.MobileRobot;
import com.quatelor.nav.robot.MobileRobotType;

/**
 * Test-local stand-ins for host interfaces.
 */
public final class Robots
{
    /**
     * Only the static factory is used, so no instances are made.
     */
    private Robots()
    {
    }

    /** A robot answering only getId, getType and the Object methods. */
    public static MobileRobot robot(final int id, final int typeId)
    {
        // The type proxy returns typeId from getId.
        final MobileRobotType type = (MobileRobotType) Proxy.newProxyInstance(Robots.class.getClassLoader(),
                new Class<?>[] { MobileRobotType.class }, (p, m, a) -> m.getName().equals("getId") ? typeId : null);
        return (MobileRobot) Proxy.newProxyInstance(Robots.class.getClassLoader(), new Class<?>[] { MobileRobot.class },
                (p, m, a) -> {
                    switch (m.getName())
                    {
                    case "getId":
                        return id;
                    case "getType":
                        return type;
                    case "toString":
                        return "robot " + id;
                    case "equals":
                        // Equality is by identity, so two calls with the same id give unequal
                        // robots and hash codes come from the proxy's identity.
                        return p == a[0];
                    case "hashCode":
                        return System.identityHashCode(p);
                    default:
                        // Any other method throws, so a test fails if the code under test asks the
                        // robot for more than these answers.
                        throw new UnsupportedOperationException(m.getName());
                    }
                });
    }
}
