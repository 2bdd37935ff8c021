/*
 * Adds a goal accuracy string of the form "translation,rotationDegrees". Both getters read it only
 * when it parses to exactly two numbers, so "0.1,5" gives 0.1 and about 0.0873 rad, while "0.1"
 * gives null for both.
 */
package com.quatelor.nav.fleet.graph.properties;

public abstract class AbstractGoalBasedMotionProperty extends AbstractEdgeMotionProperty implements EdgeGoalBasedMotion
{
    private static final long serialVersionUID = -3698007219256784077L;

    private String _goalAccuracy;

    public AbstractGoalBasedMotionProperty()
    {
        super();
        _goalAccuracy = "";
    }

    public String getGoalAccuracy()
    {
        return _goalAccuracy;
    }

    @Override
    public Double getGoalAccuracyRot()
    {
        final Double goalAccRot = tryGetParamFromString( 1, _goalAccuracy, 2 );
        return goalAccRot == null ? null : Double.valueOf( Math.toRadians( goalAccRot.doubleValue() ) );
    }

    @Override
    public Double getGoalAccuracyTrans()
    {
        return tryGetParamFromString( 0, _goalAccuracy, 2 );
    }

    public void setGoalAccuracy( final String goalAccuracy )
    {
        _goalAccuracy = goalAccuracy;
        fireChanged();
    }
}
