package com.quatelor.nav.object.filter;

import com.quatelor.parameters.IParameter;

/**
 * A {@link Restriction} defines a possible option to narrow down the map area map and/or to reduce the point cloud a
 * detection should be run on.
 */
public abstract class Restriction implements IParameter
{
    /**
     * Protected, so only subclasses can call it. Instances come from the concrete types or from
     * the static factories below.
     */
    protected Restriction()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public abstract Restriction copy();

    /**
     * Creates a {@link RegionRestriction} in a given {@link RegionRestriction.Region}
     * 
     * @param region Region to be used for the {@link RegionRestriction}
     * @return The corresponding region restriction
     */
    public static RegionRestriction region(RegionRestriction.Region region)
    {
        return new RegionRestriction(region);
    }

    /**
     * Creates a {@link ContourDistanceRestriction}
     * 
     * @return The corresponding contour distance restriction
     */
    public static ContourDistanceRestriction contourDistance()
    {
        // The contour distance, rectangle and orientation constructors are package-private.
        // Outside this package these factories are the only way to create those restrictions.
        return new ContourDistanceRestriction();
    }

    /**
     * Creates a {@link ContourDistanceRestriction} with a minimum and maximum distance to the closest contour
     * 
     * @param min Minimum distance to the contour
     * @param max Maximum distance to the contour
     * @return The corresponding contour distance restriction
     */
    public static ContourDistanceRestriction contourDistance(double min, double max)
    {
        // Builds through the setters instead of the two-argument constructor. Both bounds end up
        // set either way.
        return new ContourDistanceRestriction().setMin(min).setMax(max);
    }

    /**
     * Creates a {@link RectangleRestriction}
     * 
     * @return The corresponding rectangle restriction
     */
    public static RectangleRestriction rectangle()
    {
        return new RectangleRestriction();
    }

    /**
     * Creates a {@link RectangleRestriction} with values for each corner. All corners will be part of the restriction.
     * 
     * @param minX X value of the lower left corner
     * @param minY Y value of the lower left corner
     * @param maxX X value of the upper right corner
     * @param maxY Y value of the upper right corner
     * @return The corresponding rectangle restriction
     */
    public static RectangleRestriction rectangle(double minX, double minY, double maxX, double maxY)
    {
        // Same result as the four-argument constructor: all four corners are set and none stays
        // null.
        return new RectangleRestriction().setMinX(minX).setMinY(minY).setMaxX(maxX).setMaxY(maxY);
    }

    /**
     * Creates an {@link OrientationRestriction}
     * 
     * @param min Start of the angular area in radians
     * @param max End of the angular area in radians
     * @return The corresponding orientation restriction
     */
    public static OrientationRestriction orientation(double min, double max)
    {
        return new OrientationRestriction(min, max);
    }

}
