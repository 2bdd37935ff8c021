package com.quatelor.nav.fleet;

import com.quatelor.nav.fleet.graph.TopologyNode;

/**
 * An immutable class for a single planning step (node and orientation of robot) returned by the planner
 * 
 */
public final class PlanStep
{
    private final TopologyNode _node;
    private final double _orientation;

    /**
     * Construct a PlanStep
     * 
     * @param node
     * @param orientation
     */
    public PlanStep(TopologyNode node, double orientation)
    {
        // The assert runs only with assertions enabled (-ea); otherwise a null node is accepted
        // and fails later in equals() and hashCode().
        assert node != null;
        _node = node;
        _orientation = orientation;
    }

    /**
     * Get the node of this PlanStep
     * 
     * @return node
     */
    public TopologyNode getNode()
    {
        return _node;
    }

    /**
     * Get the orientation of this PlanStep
     * 
     * @return orientation
     */
    public double getOrientation()
    {
        return _orientation;
    }

    @Override
    public String toString()
    {
        return "Node: " + _node + ", orientation: " + _orientation + " [rad]";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (obj instanceof PlanStep == false)
        {
            return false;
        }

        final PlanStep other = (PlanStep)obj;
        // Orientations differing by less than 1e-6 rad count as equal, so tiny rounding
        // differences do not make two steps unequal.
        if (_node.equals(other._node) && Math.abs(_orientation - other._orientation) < 0.000001)
        {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int hash = 3;
        hash = 53 * hash + this._node.hashCode();
        return hash;
    }
}
