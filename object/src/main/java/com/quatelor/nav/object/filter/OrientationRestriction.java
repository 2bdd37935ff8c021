package com.quatelor.nav.object.filter;

/**
 * The {@link OrientationRestriction} defines a search space that starts with a given angle in radians measured from a
 * global x-axis. It is then ended by a given end angle. The orientation is measured with respect to the global x-axis.
 * The angular region is thereby defined by taking the starting angle as a reference and moving clockwise to the end
 * angle. In case the orientation is not relevant to find the object the start and the end angle should be set
 * accordingly:
 * 
 * startOrientation = 0, endOrientation = 2*PI or startOrientation = 2*PI, endOrientation = 0
 */
public class OrientationRestriction extends Restriction
{
    /**
     * Both angles are final, so an instance never changes after construction and copy() yields an
     * equal, independent object.
     */
    private final double _min;

    private final double _max;

    /**
     * Creates an orientation restriction
     * 
     * @param minOrientation Start of the angular area in radians
     * @param maxOrientation End of the angular area in radians
     */
    OrientationRestriction(double minOrientation, double maxOrientation)
    {
        // Angles are stored as given, with no normalisation to 0..2*PI. So 0 to 2*PI and 2*PI to 0
        // remain distinct value pairs.
        this._min = minOrientation;
        this._max = maxOrientation;
    }

    /**
     * @return the start orientation of the region
     */
    public double getStartOrientation()
    {
        return this._min;
    }

    /**
     * @return the end orientation of the region
     */
    public double getEndOrientation()
    {
        return this._max;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OrientationRestriction copy()
    {
        return new OrientationRestriction(this._min, this._max);
    }
}
