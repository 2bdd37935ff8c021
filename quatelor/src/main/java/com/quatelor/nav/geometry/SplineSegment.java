/*
 * Describes one path segment by its start and end points, each with a control point.
 */
package com.quatelor.nav.geometry;

import com.quatelor.nav.Position;

public interface SplineSegment {

	public Position getStartPoint();
	public Position getStartControlPoint();
	public Position getEndPoint();
	public Position getEndControlPoint();
	
}
