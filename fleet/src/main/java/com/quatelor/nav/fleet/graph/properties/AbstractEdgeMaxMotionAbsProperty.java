/*
 * Holds optional upper limits on an edge's motion along x, along y and in rotation, where a null
 * limit means no limit. Rotation is kept in radians and the degree accessors convert on each call,
 * while every setter notifies the property listeners through fireChanged. getXYTheta turns the
 * three limits into one XYTheta, with positive infinity in place of each missing one.
 */
package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.XYTheta;

public abstract class AbstractEdgeMaxMotionAbsProperty extends AbstractProperty
{
    private static final long serialVersionUID = -8584434355791365977L;

    private Double _x;

    private Double _y;

    /**
     * Stored in radians; setRotationDeg and setRotation both write here, so it never holds
     * degrees.
     */
    private Double _rotation;

    public AbstractEdgeMaxMotionAbsProperty( final Double x,
                                             final Double y,
                                             final Double rotation )
    {
        super();
        _x = x;
        _y = y;
        _rotation = rotation;
    }

    public AbstractEdgeMaxMotionAbsProperty()
    {
        this( null, null, null );
    }

    public Double getMaxTransX()
    {
        return _x;
    }

    public void setMaxTransX( final Double maxTransX )
    {
        _x = maxTransX;
        fireChanged();
    }

    public Double getMaxTransY()
    {
        return _y;
    }

    public void setMaxTransY( final Double maxTransY )
    {
        _y = maxTransY;
        fireChanged();
    }

    public Double getRotationDeg()
    {
        // Converts on each read, so setRotationDeg(90) followed by this returns 90.0 up to
        // floating-point rounding of the radian round trip.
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

    public XYTheta getXYTheta()
    {
        // A missing limit becomes positive infinity, so any finite motion value compares below it;
        // with only x=0.5 set the result is (0.5, infinity, infinity).
        final double maxX = _x != null ? _x.doubleValue() : Double.POSITIVE_INFINITY;
        final double maxY = _y != null ? _y.doubleValue() : Double.POSITIVE_INFINITY;
        final double maxRot = _rotation != null ? _rotation.doubleValue() : Double.POSITIVE_INFINITY;
        return new XYTheta( maxX, maxY, maxRot );
    }

    @Override
    public String getValueToDisplay()
    {
        final StringBuilder b = new StringBuilder();
        // Null limits print as empty text and rotation prints in degrees, e.g. "x=0.5 y=
        // rot=90.0".
        b.append( "x=" ).append( getShowString( _x ) ).append( " y=" ).append( getShowString( _y ) ).append( " rot=" ).append(
                                                                                                                              getShowString(
                                                                                                                                             getRotationDeg() ) );
        return b.toString();
    }

    @Override
    public String toString()
    {
        // Unlike the display text, this shows rotation in radians and missing limits as "null".
        return new StringBuilder( "[x=" ).append( " " ).append( _x ).append( " y=" ).append( _y ).append( " theta=" ).append(
                                                                                                                              _rotation ).append(
                                                                                                                                                  "]" ).toString();
    }

    private String getShowString( final Double value )
    {
        return value == null ? "" : value.toString();
    }
}
