package com.quatelor.nav.fdi.data;

/**
 * A point or direction in the plane, such as a vertex of a {@link RobotShape}. Two vectors are
 * equal when both coordinates are.
 */
public final class Vector2d {

    private final double _x;
    private final double _y;

    public Vector2d(double x, double y) {
        _x = x;
        _y = y;
    }

    public double getX() {
        return _x;
    }

    public double getY() {
        return _y;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(_x) + Double.hashCode(_y);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector2d)) {
            return false;
        }
        final Vector2d other = (Vector2d) obj;
        return Double.compare(_x, other._x) == 0 && Double.compare(_y, other._y) == 0;
    }

    @Override
    public String toString() {
        return "(" + _x + ", " + _y + ")";
    }
}
