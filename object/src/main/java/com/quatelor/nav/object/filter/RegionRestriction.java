package com.quatelor.nav.object.filter;

/**
 * The {@link RegionRestriction} allows to define a region that is relative to the robots body frame.
 * 
 * For a point cloud within the robot frame a detection will be considered in a region if the corresponding point has
 * the following coordinates:
 * 
 * <ul>
 * <li>front: x > (robotLength / 2.0) and y < (robotWidth / 2.0) and y > -(robotWidth / 2.0)
 * <li>back: x < -(robotLength / 2.0) and y < (robotWidth / 2.0) and y > -(robotWidth / 2.0)
 * <li>left: y < (robotWidth / 2.0) and x < (robotLength / 2.0) and x > -(robotLength / 2.0)
 * <li>right: y > -(robotWidth / 2.0) and x < (robotLength / 2.0) and x > -(robotLength / 2.0)
 * <li>inside: x > -(robotLength / 2.0) and x < (robotLength / 2.0) and y < (robotWidth / 2.0) and y > -(robotWidth / 2.0)
 * </ul>
 */
public class RegionRestriction extends Restriction
{
    /**
     * The region defines a part around the robot.
     * 
     * <ul>
     * <li>front: x > (robotLength / 2.0) and y < (robotWidth / 2.0) and y > -(robotWidth / 2.0)
     * <li>back: x < -(robotLength / 2.0) and y < (robotWidth / 2.0) and y > -(robotWidth / 2.0)
     * <li>left: y < (robotWidth / 2.0) and x < (robotLength / 2.0) and x > -(robotLength / 2.0)
     * <li>right: y > -(robotWidth / 2.0) and x < (robotLength / 2.0) and x > -(robotLength / 2.0)
     * <li>inside: x > -(robotLength / 2.0) and x < (robotLength / 2.0) and y < (robotWidth / 2.0) and y > -(robotWidth /
     * 2.0)
     * </ul>
     */
    public enum Region
    {
        /**
         * Defines the front region of the robot. The front is defined by the positive x-axis of the robot.
         */
        FRONT,

        /**
         * Defines the back region of the robot. The back is defined by the inverse x-axis of the robot.
         */
        BACK,

        /**
         * Defines the left region of the robot. The left is defined by the positive y-axis of the robot.
         */
        LEFT,

        /**
         * Defines the right region of the robot. The right is defined by the inverse y-axis of the robot.
         */
        RIGHT,

        /**
         * Defines the region inside the robot.
         */
        INSIDE
    }

    /**
     * Final, so the region is fixed for the life of the instance. A null region passed to the
     * constructor is stored as it is.
     */
    private final Region _region;

    /**
     * Constructor for the region restriction
     * 
     * @param region see {@link Region}
     */
    public RegionRestriction(Region region)
    {
        // Unlike the other restrictions, this constructor is public, so a region restriction can
        // also be built without Restriction.region().
        this._region = region;
    }

    /**
     * Returns the region
     * 
     * @return Returns the region
     */
    public Region getRegion()
    {
        return _region;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RegionRestriction copy()
    {
        // Enum constants are singletons, so sharing the same Region value between the original and
        // the copy is enough.
        return new RegionRestriction(_region);
    }
}
