/*
 * Holds four recovery limits as primitive doubles: a translation and a rotation distance, a
 * maximum recovered distance and a maximum orientation change. Distances are in metres and angles
 * are kept in degrees, with radian getters converting on each call. The public getters and setters
 * use Double, boxing and unboxing against the fields, and every setter notifies listeners through
 * fireChanged. Two display methods render the first pair and the second pair separately, while
 * toString shows all four and marks NaN values as undefined.
 */
package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.fleet.graph.properties.lang.Messages;

public abstract class AbstractRecoverProperty extends AbstractProperty
{
    private static final long serialVersionUID = 3054656104792661943L;

    /**
     * Printed by toString in place of any limit that is NaN.
     */
    private static final String UNDEF = "<undefined>";

    private double _maxDistTransM;

    private double _maxDistRotDeg;

    private double _maxRecoveredDistM;

    private double _maxDeltaOrientationDeg;

    public Double getMaxRecoveredDistM()
    {
        return _maxRecoveredDistM;
    }

    public void setMaxRecoveredDistM( final Double maxRecoveredDistM )
    {
        // The argument is unboxed into a primitive field, so it must not be null; NaN is accepted
        // and shown as undefined by toString.
        _maxRecoveredDistM = maxRecoveredDistM;
        fireChanged();
    }

    public Double getMaxDeltaOrientationDeg()
    {
        return _maxDeltaOrientationDeg;
    }

    public Double getMaxDeltaOrientation()
    {
        // Converts on each read, e.g. 90 degrees gives about 1.5708.
        return Math.toRadians( _maxDeltaOrientationDeg );
    }

    public void setMaxDeltaOrientationDeg( final Double maxDeltaOrientationDeg )
    {
        _maxDeltaOrientationDeg = maxDeltaOrientationDeg;
        fireChanged();
    }

    /**
     * Protected and without a no-argument overload, so each concrete subclass must supply all four
     * starting values.
     */
    protected AbstractRecoverProperty( final double maxDistTransM,
                                       final double maxDistRotDeg,
                                       final double maxRecoveredDistM,
                                       final double maxDeltaOrientationDeg )
    {
        super();
        _maxDistTransM = maxDistTransM;
        _maxDistRotDeg = maxDistRotDeg;
        _maxRecoveredDistM = maxRecoveredDistM;
        _maxDeltaOrientationDeg = maxDeltaOrientationDeg;
    }

    public Double getMaxDistTransM()
    {
        return _maxDistTransM;
    }

    public void setMaxDistTransM( final Double dist )
    {
        // Must not be null, for the same unboxing reason as setMaxRecoveredDistM.
        _maxDistTransM = dist;
        fireChanged();
    }

    public Double getMaxDistRotDeg()
    {
        return _maxDistRotDeg;
    }

    public void setMaxDistRotDeg( final Double dist )
    {
        _maxDistRotDeg = dist;
        fireChanged();
    }

    public Double getMaxDistRot()
    {
        // Radian form of the rotation distance; the stored value stays in degrees.
        return Math.toRadians( _maxDistRotDeg );
    }

    @Override
    public String toString()
    {
        // With values 0.5, 10, NaN and 30 the result is "dT: 0.5m, dR: 10.0deg, dRec: <undefined>,
        // dOri: 30.0deg".
        final String dT = Double.isNaN( _maxDistTransM ) ? UNDEF : _maxDistTransM + "m";
        final String dR = Double.isNaN( _maxDistRotDeg ) ? UNDEF : _maxDistRotDeg + "deg";
        final String dRec = Double.isNaN( _maxRecoveredDistM ) ? UNDEF : _maxRecoveredDistM + "m";
        final String dOri = Double.isNaN( _maxDeltaOrientationDeg ) ? UNDEF : _maxDeltaOrientationDeg + "deg";
        return "dT: " + dT + ", dR: " + dR + ", dRec: " + dRec + ", dOri: " + dOri;
    }

    protected String getValueToDisplayRecover()
    {
        final StringBuilder b = new StringBuilder();
        // Does not check for NaN, so such a limit prints as NaN here; the output reads
        // label:0.5m,label:10.0° with the labels taken from Messages.
        b.append( Messages.AbstractRecoverProperty_transDist ).append( ":" ).append( _maxDistTransM ).append(
                                                                                                               "m," ).append(
                                                                                                                              Messages.AbstractRecoverProperty_rotDist ).append(
                                                                                                                                                                                 ":" ).append(
                                                                                                                                                                                               _maxDistRotDeg ).append(
                                                                                                                                                                                                                        "°" );
        return b.toString();
    }

    public String getValueToDisplayRecoverAction()
    {
        final StringBuilder b = new StringBuilder();
        // Same layout for the recovered distance and the orientation change, e.g.
        // label:1.0m,label:30.0°.
        b.append( Messages.AbstractRecoverProperty_recDist ).append( ":" ).append(
                                                                                   _maxRecoveredDistM ).append(
                                                                                                                "m," ).append(
                                                                                                                               Messages.AbstractRecoverProperty_deltaOrient ).append(
                                                                                                                                                                                      ":" ).append(
                                                                                                                                                                                                    _maxDeltaOrientationDeg ).append(
                                                                                                                                                                                                                                      "°" );
        return b.toString();
    }
}
