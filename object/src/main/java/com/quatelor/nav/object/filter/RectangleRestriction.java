package com.quatelor.nav.object.filter;

/**
 * The {@link RectangleRestriction} defines a rectangular area relative to the robot. In case a value is <code>null</code>
 * it will not be part of the restriction. In case one of the x-value is set the corresponding y-value should be set as
 * well and vice versa.
 */
public class RectangleRestriction extends Restriction
{
    /**
     * Each coordinate can be null on its own. A null value leaves that edge out of the
     * restriction, so a rectangle may be open on any side.
     */
    private Double _minX = null;
    private Double _minY = null;

    private Double _maxX = null;
    private Double _maxY = null;

    /**
     * Constructor of the rectangle restriction without parameters
     */
    RectangleRestriction()
    {
        // Default constructor with no parameters
    }

    /**
     * Constructor of the rectangle restriction with values for each corner. All corners will be part of the restriction.
     * 
     * @param minX X value of the lower left corner
     * @param minY Y value of the lower left corner
     * @param maxX X value of the upper right corner
     * @param maxY Y value of the upper right corner
     */
    RectangleRestriction(double minX, double minY, double maxX, double maxY)
    {
        // All four values are set, so no edge stays unset. They are stored as given, without
        // swapping min and max.
        this._minX = minX;
        this._minY = minY;
        this._maxX = maxX;
        this._maxY = maxY;
    }

    /**
     * Sets the x value of the lower left corner of the rectangle
     * 
     * @param x X value of the lower left corner
     * @return Returns the rectangular restriction
     */
    public RectangleRestriction setMinX(double x)
    {
        // Only this coordinate changes. The other three keep their earlier value or stay null.
        this._minX = x;
        return this;
    }

    /**
     * Sets the y value of the lower left corner of the rectangle
     * 
     * @param y Y value of the lower left corner
     * @return Returns the rectangular restriction
     */
    public RectangleRestriction setMinY(double y)
    {
        this._minY = y;
        return this;
    }

    /**
     * Sets the x value of the upper right corner of the rectangle
     * 
     * @param x X value of the upper right corner
     * @return Returns the rectangular restriction
     */
    public RectangleRestriction setMaxX(double x)
    {
        this._maxX = x;
        return this;
    }

    /**
     * Sets the y value of the upper right corner of the rectangle
     * 
     * @param y Y value of the upper right corner
     * @return Returns the rectangular restriction
     */
    public RectangleRestriction setMaxY(double y)
    {
        this._maxY = y;
        return this;
    }

    /**
     * Sets both values of the the lower left corner of the rectangle
     * 
     * @param x X value of the lower left corner
     * @param y Y value of the lower left corner
     * @return Returns the rectangular restriction
     */
    public RectangleRestriction setMin(double x, double y)
    {
        // Sets the x and y of the same corner in one call, so the pair the class comment asks for
        // cannot be left half set.
        this._minX = x;
        this._minY = y;
        return this;
    }

    /**
     * Sets both values of the the upper right corner of the rectangle
     * 
     * @param x X value of the upper right corner
     * @param y Y value of the upper right corner
     * @return Returns the rectangular restriction
     */
    public RectangleRestriction setMax(double x, double y)
    {
        this._maxX = x;
        this._maxY = y;
        return this;
    }

    /**
     * Returns the x value of the lower left corner of the rectangle
     * 
     * @return Returns the x value of the lower left corner
     */
    public Double getMinX()
    {
        // Returns null while minX is unset. A caller that unboxes it into a double gets a
        // NullPointerException; the same holds for the other corner getters.
        return _minX;
    }

    /**
     * Returns the y value of the lower left corner of the rectangle
     * 
     * @return Returns the y value of the lower left corner
     */
    public Double getMinY()
    {
        return _minY;
    }

    /**
     * Returns the x value of the upper right corner of the rectangle
     * 
     * @return Returns the x value of the upper right corner
     */
    public Double getMaxX()
    {
        return _maxX;
    }

    /**
     * Returns the y value of the upper right corner of the rectangle
     * 
     * @return Returns the y value of the upper right corner
     */
    public Double getMaxY()
    {
        return _maxY;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RectangleRestriction copy()
    {
        // Unset corner values stay unset in the copy
        RectangleRestriction copy = new RectangleRestriction();
        copy._minX = _minX;
        copy._minY = _minY;
        copy._maxX = _maxX;
        copy._maxY = _maxY;
        return copy;
    }
}
