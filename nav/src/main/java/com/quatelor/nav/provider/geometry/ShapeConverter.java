/*
 * Turns a transformed polygon or circle into a closed JTS coordinate ring in the plane. The
 * shape's transform is reduced to an x/y translation and one angle, and each point is rotated and
 * then shifted. A circle becomes the axis-aligned square around its shifted center.
 */
package com.quatelor.nav.provider.geometry;

import com.quatelor.geometry.SpatialForm;
import com.quatelor.math.geometry.ITransformation;
import com.quatelor.math.geometry.Rotation;
import com.quatelor.nav.geometry.Circle;
import com.quatelor.nav.geometry.Point2D;
import com.quatelor.nav.geometry.Polygon;
import com.vividsolutions.jts.geom.Coordinate;

import java.util.List;

/**
 * 
 * Converts shapes of {@link Layer}s to coordinate arrays.
 * 
 */
public class ShapeConverter
{
    /**
     * Converts a {@link TransformationProvider} of {@link SpatialForm} to a transformed polygon.
     * @return A coordinate array with the corners.
     */
    public static Coordinate[] convertToPolygon (TransformationProvider<SpatialForm> shape)
    {
        final ITransformation transformation = shape.getTransformation();
        final double x = transformation.getTranslation().getX();
        final double y = transformation.getTranslation().getY();
        // Only the rotation's alpha angle and the translation's x and y are used; any other part
        // of the transform is ignored here.
        final double theta = Rotation.of(transformation.getRotation()).getAlphaRad();

        if (shape.getType() instanceof Polygon){
            return transformPoints((Polygon)shape.getType(), x, y, theta);
        }
        else if (shape.getType() instanceof Circle){
            final double radius = ((Circle)shape.getType()).getRadius();

            final Point2D middlePoint = Point2D.of(0.0, 0.0);
            // The circle's center is its local origin, and rotating (0,0) leaves it at (0,0), so
            // only the translation moves it.
            Coordinate middlePoint_t = getTransformedPoint(middlePoint, x, y, theta);

            return boundingCirclePolygon(middlePoint_t, radius);
        }
        else{
            throw new IllegalArgumentException(shape.getType() + " is a new SpatialForm2D type, converter cannot handle this type.");
        }
    }
    
    /**
     * Converts a circle into a polygon circumscribing the given circle. 
     * @param middlePoint The middle point of the circle.
     * @param radius The radius of the circle.
     * @return A coordinate array with the corners.
     */
    private static Coordinate[] boundingCirclePolygon(final Coordinate middlePoint, final double radius){
        // Five corners, with the last equal to the first, close the ring. For example, center
        // (1,2) and radius 0.5 give (1.5,2.5), (0.5,2.5), (0.5,1.5), (1.5,1.5), (1.5,2.5). The
        // square stays axis-aligned whatever the shape's angle.
        final Coordinate[] circleSquare = new Coordinate[5];
        circleSquare[0] = new Coordinate(middlePoint.x+radius, middlePoint.y+radius);
        circleSquare[1] = new Coordinate(middlePoint.x-radius, middlePoint.y+radius);
        circleSquare[2] = new Coordinate(middlePoint.x-radius, middlePoint.y-radius);
        circleSquare[3] = new Coordinate(middlePoint.x+radius, middlePoint.y-radius);
        circleSquare[4] = new Coordinate(middlePoint.x+radius, middlePoint.y+radius);

        return circleSquare;
    }

    private static Coordinate[] transformPoints(final Polygon polygon, double x, double y, double theta){
        final List<Point2D> vertices = polygon.getVertices();
        // One extra slot repeats the first vertex to close the ring; a polygon with no vertices
        // fails at get(0) with IndexOutOfBoundsException.
        final Coordinate[] coordinates = new Coordinate[vertices.size()+1];

        for (int k=0; k<vertices.size(); k++){
            coordinates[k] = getTransformedPoint(vertices.get(k), x, y, theta);
        }

        coordinates[coordinates.length-1] = getTransformedPoint(vertices.get(0), x, y, theta);
        return coordinates;
    }

    private static Coordinate getTransformedPoint(final Point2D point, double x, double y, double theta){
        final double c = Math.cos(theta);
        final double s = Math.sin(theta);
        double p_X = point.getX();
        double p_Y = point.getY();

        // calc rotation
        double rotatedX = c * p_X - s * p_Y;
        // The new y needs the old x, so the rotated x was held in rotatedX first. For example,
        // point (1,0) with theta pi/2 and shift (2,3) rotates to about (0,1) and ends at about
        // (2,4).
        p_Y = s * p_X + c * p_Y;
        p_X = rotatedX;

        //calc translation
        p_X += x; p_Y += y;

        return new Coordinate(p_X, p_Y);
    }
}
