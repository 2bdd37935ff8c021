/*
 * Polygon as an ordered vertex list; exact equality compares the vertices in order, while
 * approxEquals pairs them greedily by nearest distance regardless of order.
 */
package com.quatelor.nav.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents a polygon with an ordered set of points.
 *
 */
public class Polygon extends SpatialForm2D {

	private final List<Point2D> _points;
	
	/**
	 * Wraps the given list in an unmodifiable view, so later changes to the caller's list still
	 * show through.
	 */
	public Polygon(List<Point2D> points) {
		_points = Collections.unmodifiableList(points);
	}

	public List<Point2D> getVertices() {
		return _points;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + _points.hashCode();
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Polygon)) return false;
		Polygon other = (Polygon) obj;
		if (super.equals(obj) && _points.equals(other._points)) return true;
		return false;
	}

	@Override
	public boolean approxEquals(SpatialForm2D other, double epsilon) {
		if (other == this) return true;
		if (other == null || !(other instanceof Polygon))
		{
			return false;
		}
		Polygon otherAsPolygon = (Polygon) other;
		if (otherAsPolygon._points.size() != _points.size()) return false;
		
		// Copies the list so that matched vertices can be removed without touching the other
		// polygon.
		List<Point2D> otherPoints = new ArrayList<>(otherAsPolygon._points);
		double sumDiff = 0;
		double highestDiff = 0;
		
		// match every vertex with its nearest remaining vertex of the other polygon
		for (int i = 0; i < _points.size(); i++)
		{
			double minDist = Double.MAX_VALUE;
			int indexForMin = -1;
			
			for (int j = 0; j < otherPoints.size(); j++)
			{
				double distance = _points.get(i).distance(otherPoints.get(j));
				if (distance < minDist)
				{
					minDist = distance;
					indexForMin = j;
				}
			}
			// Removing the match keeps one vertex of the other polygon from pairing twice; equal
			// sizes leave a candidate for every vertex.
			otherPoints.remove(indexForMin);
			sumDiff += minDist;
			if (minDist > highestDiff)
			{
				highestDiff = minDist;
			}
		}
		
		// Accepts when the mean matched distance is below epsilon, e.g. distances 0.1, 0.3 and 0.2
		// average 0.2.
		if (sumDiff / _points.size() < epsilon)
		{
			return true;
		}
		
		
		return false;
	}

}
