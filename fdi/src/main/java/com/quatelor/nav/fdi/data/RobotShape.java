package com.quatelor.nav.fdi.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the robot shape as contour polygon.
 * 
 */

public final class RobotShape {

    private final List<Vector2d> _vertices;

    public RobotShape() {
        this._vertices = new ArrayList<Vector2d>();
    }

    /**
     * @param p
     *            new vertice to add to the shape
     */
    public void addVertice(Vector2d p) {
        // No check for null or duplicate points. Points are kept in the order they are added.
        this._vertices.add(p);
    }

    /**
     * @return a copy of the shape points. If the shape does not contain at least 3 points a default square
     */
    public List<Vector2d> getVertices() {
        // Always returns a new list of new points, so callers cannot change the stored shape. With
        // fewer than 3 stored points, including none, the stored points are ignored. Instead the
        // square with corners (±1, ±1) is returned.
        final List<Vector2d> r = new ArrayList<Vector2d>();
        if (this._vertices.size() >= 3) { // Need at least 3 points to make a polygon
            for (final Vector2d p : this._vertices) {
                r.add(new Vector2d(p.getX(), p.getY()));
            }
            return r;
        }

        // Default square
        r.add(new Vector2d(1.0, 1.0));
        r.add(new Vector2d(1.0, -1.0));
        r.add(new Vector2d(-1.0, -1.0));
        r.add(new Vector2d(-1.0, 1.0));
        return r;
    }

    @Override
    public String toString() {
        String s = "Shape Points: ";
        // Prints only the stored points, never the default square, so an empty shape prints only
        // the label.
        for (final Vector2d p : this._vertices) {
            s += "(" + p.getX() + " " + p.getY() + ") ";
        }
        s += "\n";
        return s;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((_vertices == null) ? 0 : _vertices.hashCode());
        return result;
    }

    /**
     * Compares the stored lists, not getVertices(). Shapes with one point and with two points
     * differ, even though both return the same default square.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RobotShape other = (RobotShape) obj;
        if (_vertices == null) {
            if (other._vertices != null)
                return false;
        } else if (!_vertices.equals(other._vertices))
            return false;
        return true;
    }
}
