/*
 * Describes motion along an edge as straight-line travel, with optional goal and path orientations
 * entered as comma-separated degree strings. Each setter keeps the raw string for display and also
 * stores its parsed radian list, which the EdgeMotion getters return without reparsing. Start
 * orientations are always empty, and the node argument of the orientation getters is not used.
 * getMotions yields one relative transform from entry to exit pose, and getClosestPointOnMotion
 * projects onto the straight segment.
 */
package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.NavUtil;
import com.quatelor.nav.Pose;
import com.quatelor.nav.Position;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.fleet.graph.properties.lang.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class AbstractEdgeMotionProperty extends AbstractProperty implements EdgeMotion
{
    private static final long serialVersionUID = 9091858686236897476L;

    private String _goalOris;

    private List<Double> _goalOrientations;

    private String _lineOris;

    private List<Double> _lineOrientations;

    public AbstractEdgeMotionProperty()
    {
        // Empty strings and lists, so the getters return an empty list, not null, before any
        // setter runs.
        _goalOris = "";
        _goalOrientations = new ArrayList<Double>();
        _lineOris = "";
        _lineOrientations = new ArrayList<Double>();
    }

    public String getGoalOris()
    {
        return _goalOris;
    }

    public void setGoalOris( final String goalOris )
    {
        _goalOris = goalOris;
        // The string is parsed and converted to radians here, once per change, so the getters just
        // hand out the cached list.
        _goalOrientations = ParseUtil.degreeToRads( ParseUtil.parseCommaSeparatedString( _goalOris ) );
        fireChanged();
    }

    @Override
    public List<Double> getStartOrientations( final TopologyNode node )
    {
        return Collections.emptyList();
    }

    @Override
    public List<Double> getRelativeStartOrientations( final TopologyNode node )
    {
        return Collections.emptyList();
    }

    @Override
    public List<Double> getGoalOrientations( final TopologyNode node )
    {
        return _goalOrientations;
    }

    @Override
    public List<Double> getRelativeGoalOrientations( final TopologyNode node )
    {
        // Returns the same list as getPathOrientations, the parsed line orientations.
        return _lineOrientations;
    }

    public String getLineOris()
    {
        return _lineOris;
    }

    @Override
    public Collection<Double> getPathOrientations()
    {
        return _lineOrientations;
    }

    /**
     * @param lineOris
     *            the path orientations in degrees
     */
    public void setLineOris( final String lineOris )
    {
        _lineOris = lineOris;
        // Same parse as setGoalOris; the string and the list are replaced together so they stay in
        // step.
        _lineOrientations = ParseUtil.degreeToRads( ParseUtil.parseCommaSeparatedString( _lineOris ) );
        fireChanged();
    }

    @Override
    public String toString()
    {
        return "line orientations: " + _lineOris + ", goal orientations: " + _goalOris;
    }

    @Override
    public String getValueToDisplay()
    {
        final StringBuilder b = new StringBuilder();
        b.append( Messages.AbstractEdgeMotionProperty_LineOris ).append( ":" ).append( _lineOris ).append( "," ).append(
                                                                                                                         Messages.AbstractEdgeMotionProperty_GoalOris ).append(
                                                                                                                                                                                ":" ).append(
                                                                                                                                                                                             _goalOris );
        return b.toString();
    }

    @Override
    public List<TupleSE2> getMotions( final TupleSE2 srcPose, final Pose entryPose, final TupleSE2 tgtPose, final Pose exitPose, final double oriDelta )
    {
        // Only entryPose and exitPose are used: the result is the inverse of entryPose multiplied
        // by exitPose, a single motion, whatever srcPose, tgtPose and oriDelta hold.
        return Arrays.asList( entryPose.invert().multiply( exitPose ) );
    }

    @Override
    public Position getClosestPointOnMotion( final Position start, final Position end, final Position position )
    {
        // Treats the motion as the straight segment from start to end.
        return NavUtil.getClosestPointOnSegment( start, end, position );
    }
}
