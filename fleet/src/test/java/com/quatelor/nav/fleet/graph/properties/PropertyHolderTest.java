/*
 * Tests how DefaultPropertyHolder stores properties per robot type, and the static helpers that
 * property classes offer for holders and nodes. The first test covers fallback from a specific
 * robot type to the all-types entry, lookup by supertype, deep cloning and the equality of copied
 * properties. The second covers the allow/forbid, restrict and set/get helpers, and a position set
 * through a node's properties.
 */
package com.quatelor.nav.fleet.graph.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.quatelor.nav.fleet.graph.TopologyGraph;
import com.quatelor.nav.fleet.graph.TopologyNode;

public class PropertyHolderTest
{
    @Test
    public void typedPropertiesFallBackToAllRobotTypesAndClone() throws Exception
    {
        final DefaultPropertyHolder h = new DefaultPropertyHolder();
        // Added without a robot type, this velocity applies to all types, and the next line
        // overrides it for type 3.
        h.add(new MaxVelocity(0.5));
        h.add(3, new MaxVelocity(0.2));
        final EdgeAction action = new EdgeAction("dock");
        h.add(action);
        assertEquals(0.2, h.get(3, MaxVelocity.class).getMaxVelocity(), 0.0);
        // Type 4 has no entry of its own, so get falls back to the all-types 0.5, while
        // getSpecific returns null.
        assertEquals(0.5, h.get(4, MaxVelocity.class).getMaxVelocity(), 0.0);
        assertNull(h.getSpecific(4, MaxVelocity.class));
        // get matches by supertype, so asking for EdgeMotion returns the stored EdgeAction itself.
        assertSame(action, h.get(3, EdgeMotion.class));

        final EdgePathRecover recover = new EdgePathRecover(0.3, 15.0);
        recover.setMaxRecoveredDistM(2.0);
        recover.setMaxDeltaOrientationDeg(20.0);
        h.add(3, recover);
        // The clone copies the stored properties too: the cloned EdgePathRecover is a separate
        // object, and changing the clone's MaxVelocity later makes the holders unequal.
        final DefaultPropertyHolder clone = (DefaultPropertyHolder) h.clone();
        assertTrue(clone.equals(h));
        final EdgePathRecover clonedRecover = clone.get(3, EdgePathRecover.class);
        assertNotSame(recover, clonedRecover);
        assertEquals("dT: 0.3m, dR: 15.0deg, dRec: 2.0m, dOri: 20.0deg", clonedRecover.toString());
        final EdgePathRecover copy = recover.copy();
        assertEquals(recover.toString(), copy.toString());
        // equals and hashCode ignore the id, so setting it to 7 keeps the two equal, while a
        // changed orientation delta does not.
        recover.setId(7);
        assertEquals(recover, copy);
        assertEquals(recover.hashCode(), copy.hashCode());
        copy.setMaxDeltaOrientationDeg(25.0);
        assertNotEquals(recover, copy);
        assertEquals(0.2, clone.get(3, MaxVelocity.class).getMaxVelocity(), 0.0);
        clone.get(3, MaxVelocity.class).setMaxVelocity(0.1);
        assertFalse(clone.equals(h));
    }

    @Test
    public void staticHelpersSetAndQueryProperties()
    {
        final TopologyNode node = TopologyNode.withId(1);
        NodeAllowRotation.allow(node);
        assertTrue(NodeAllowRotation.isAllowed(node));
        NodeAllowRotation.forbid(node);
        assertFalse(NodeAllowRotation.isAllowed(node));
        // Allowing rotation for type 3 alone leaves type 4 not allowed.
        NodeAllowRotation.allow(node, 3);
        assertTrue(NodeAllowRotation.isAllowed(node, 3));
        assertFalse(NodeAllowRotation.isAllowed(node, 4));

        final DefaultPropertyHolder edge = new DefaultPropertyHolder();
        Restriction.restrict(edge, 3);
        assertTrue(Restriction.isRestricted(edge, 3));
        assertTrue(Restriction.isAllowed(edge, 4));
        // Restricting for ROBOTTYPEALL also restricts type 4, which was allowed before.
        Restriction.restrict(edge, PropertyHolder.ROBOTTYPEALL);
        assertFalse(Restriction.isAllowed(edge, 4));

        MaxVelocity.set(edge, 2, 0.4);
        assertEquals(0.4, MaxVelocity.get(edge, 2).getMaxVelocity(), 0.0);
        // Only type 2 was set and there is no all-types entry, so type 4 gets null.
        assertNull(MaxVelocity.get(edge, 4));

        final TopologyGraph graph = TopologyGraph.withId(1);
        graph.addNode(node);
        // Point (3, 4) lies 5 from the origin, and the node reads the same x of 3 through
        // getPosition.
        NodePosition.set(node.getProperties(), 3, 4);
        assertEquals(5.0, NodePosition.get(node.getProperties()).distanceTo(0, 0), 1e-12);
        assertEquals(3.0, node.getPosition().getX(), 0.0);
    }
}
