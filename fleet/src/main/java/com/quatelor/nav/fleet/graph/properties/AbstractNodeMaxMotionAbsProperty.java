/*
 * Holds one optional rotation limit for a node, kept in radians, with degree accessors converting
 * on each call. Null means no limit is set, and every setter notifies the listeners through
 * fireChanged.
 */
package com.quatelor.nav.fleet.graph.properties;

public abstract class AbstractNodeMaxMotionAbsProperty extends AbstractProperty
{
    private static final long serialVersionUID = -3897196649784399198L;

    private Double _rotation;

    public AbstractNodeMaxMotionAbsProperty( final Double rotation )
    {
        super();
        _rotation = rotation;
    }

    public AbstractNodeMaxMotionAbsProperty()
    {
        this( null );
    }

    public Double getRotationDeg()
    {
        return _rotation == null ? null : Double.valueOf( Math.toDegrees( _rotation.doubleValue() ) );
    }

    public void setRotationDeg( final Double rotation )
    {
        _rotation = rotation == null ? null : Double.valueOf( Math.toRadians( rotation.doubleValue() ) );
        fireChanged();
    }

    public Double getRotation()
    {
        return _rotation;
    }

    public void setRotation( final Double rotation )
    {
        _rotation = rotation;
        fireChanged();
    }

    @Override
    public String getValueToDisplay()
    {
        final StringBuilder b = new StringBuilder();
        // Shows degrees, and nothing after "rot=" when no limit is set, e.g. "rot=45.0".
        b.append( "rot=" ).append( _rotation == null ? "" : Double.valueOf( Math.toDegrees( _rotation.doubleValue() ) ) );
        return b.toString();
    }

    @Override
    public String toString()
    {
        // Shows the raw radian value, or "null".
        return new StringBuilder( "[" ).append( "theta=" ).append( _rotation ).append( "]" ).toString();
    }
}
