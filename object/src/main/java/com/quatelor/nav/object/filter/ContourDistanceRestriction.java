package com.quatelor.nav.object.filter;

/**
 * The {@link ContourDistanceRestriction} defines a minimum and maximum distance to a contour within the local map around
 * the robot. The contour distance is always to the closest point on the contour.
 */
public class ContourDistanceRestriction extends Restriction
{
    /**
     * A null bound leaves that side of the range unrestricted. The setters take primitives, so a
     * bound cannot be cleared again once it is set.
     */
    private Double _min = null;
    private Double _max = null;

    /**
     * Constructor of the contour distance restriction without parameters
     */
    ContourDistanceRestriction()
    {
        // Default constructor with no parameters
    }

    /**
     * Constructor of the contour distance restriction with a minimum and maximum distance to contour
     * 
     * @param min Minimum distance to the contour
     * @param max Maximum distance to the contour
     */
    ContourDistanceRestriction(double min, double max)
    {
        // The primitive arguments are boxed, so both bounds are set. The values are stored as
        // given, without reordering min and max.
        this._min = min;
        this._max = max;
    }

    /**
     * Sets the minimum distance to the contour
     * 
     * @param min Minimum distance to the contour
     * @return Returns the contour distance restriction
     */
    public ContourDistanceRestriction setMin(double min)
    {
        this._min = min;
        return this;
    }

    /**
     * Sets the maximum distance to the contour
     * 
     * @param max Maximum distance to the contour
     * @return Returns the contour distance restriction
     */
    public ContourDistanceRestriction setMax(double max)
    {
        this._max = max;
        return this;
    }

    /**
     * Returns the minimum distance to the contour
     * 
     * @return Returns the minimum distance to the contour
     */
    public Double getMin()
    {
        // Returns null while the minimum is unset. Unboxing that null into a double throws a
        // NullPointerException.
        return _min;
    }

    /**
     * Returns the maximum distance to the contour
     * 
     * @return Returns the maximum distance to the contour
     */
    public Double getMax()
    {
        return _max;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContourDistanceRestriction copy()
    {
        // Unset bounds stay unset in the copy
        ContourDistanceRestriction copy = new ContourDistanceRestriction();
        copy._min = _min;
        copy._max = _max;
        return copy;
    }
}
