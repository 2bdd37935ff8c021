package com.quatelor.nav;

/**
 * Utility functions for the navigation layer.
 */
public final class NavUtil {

    private NavUtil() {
	}

    private static final double TWO_PI = 2.0 * Math.PI;

    /**
	 * Normalize the angle to the range [-PI to PI]. 
	 * <br>angle to normalize
	 */
    public static double normalizeAngle(double angle) {
        return normalizeAngle(angle, 0);
	}

    /**
	 * Normalize the angle to the range [center-PI to center+PI]. 
     * 
	 * <br>angle angle to normalize
	 * <br>center the center of the range 
     */
    public static double normalizeAngle(double angle, double center) {
        // The first modulo leaves (-2π, 2π), adding 3π makes it positive, the second modulo maps
        // it to [0, 2π), and subtracting π shifts it to [center-π, center+π). Example with center
        // 0: 3π/2 gives -π/2, and π gives -π.
        return (((angle - center) % TWO_PI) + 3 * Math.PI) % TWO_PI + center - Math.PI;
}

    /**
     * Determines the closest position to <code>position</code> that lies on the
     * segment between <code>start</code> and <code>end</code>.
     * 
     * @param start the start of the segment
     * @param end the end of the segment
     * @param position the position to project onto the segment
     * @return the closest position on the segment
     */
    public static Position getClosestPointOnSegment(Position start, Position end, Position position) {
        // Return the point on segment vw closest to point p
        final double lengthSqrd = Math.pow(start.distance(end), 2); // i.e. |w-v|^2
        // A zero-length segment has no direction and would divide by zero below, so its start is
        // the only candidate.
        if (lengthSqrd <= 0) {
            return start; // v == w case
        }
        // Consider the line extending the segment, parameterized as v + t (w - v).
        // We find projection of point p onto the line. 
        // It falls where t = [(p-v) . (w-v)] / |w-v|^2
        final double dStartPositionX = position.getX() - start.getX();
        final double dStartPositionY = position.getY() - start.getY();
        final double dStartEndX = end.getX() - start.getX();
        final double dStartEndY = end.getY() - start.getY();
        final double closestPointParamLine = (dStartPositionX * dStartEndX + dStartPositionY * dStartEndY) / lengthSqrd;
        // We clamp t from [0,1] to handle points outside the segment.
        final double closestPointParamSegment = Math.max(0, Math.min(1, closestPointParamLine));
        return new Position(start.getX() + closestPointParamSegment * dStartEndX, start.getY() + closestPointParamSegment * dStartEndY);
    }
}
