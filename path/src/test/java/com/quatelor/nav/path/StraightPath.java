/*
 * Builds a straight virtual path between two poses as a single cubic spline segment, and can hand
 * itself out as map data through a dynamic proxy. The proxy answers only lookups by map id and
 * name, and every other method throws. Reversing swaps the end points and turns both headings
 * around. Copying returns the same instance.
 */
package com.quatelor.nav.path;

import com.quatelor.nav.Pose;
import com.quatelor.nav.Position;
import com.quatelor.nav.geometry.SplineSegment;
import com.quatelor.parameters.IParameter;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

/**
 * Test-local virtual path (the server's map data): one straight spline segment between two poses,
 * control points at a third and two thirds, so the curve runs evenly along the line.
 */
final class StraightPath extends VirtualPath {

    private final Pose _start;
    private final Pose _end;

    StraightPath(String name, int mapId, Pose start, Pose end) {
        super(1, name, mapId);
        _start = start;
        _end = end;
    }

    /**
     * Test-local map data that knows this path only.
     */
    VirtualPathData asData() {
        // The proxy implements VirtualPathData without a concrete class.
        return (VirtualPathData) Proxy.newProxyInstance(VirtualPathData.class.getClassLoader(),
                new Class<?>[] { VirtualPathData.class }, (proxy, method, args) -> {
                    // Only the two-argument get with an Integer map id is served.
                    if (method.getName().equals("get") && args.length == 2 && args[0] instanceof Integer) {
                        // A lookup returns this path when both the map id and the name match, and
                        // null for any other pair.
                        return args[0].equals(getMapId()) && args[1].equals(getName()) ? this : null;
                    }
                    // Every other method of the interface throws, so a test that relies on it
                    // fails loudly.
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    @Override
    public Position getStartPosition() {
        return _start.toPosition();
    }

    @Override
    public double getStartOrientation() {
        return _start.getTheta();
    }

    @Override
    public Position getEndPosition() {
        return _end.toPosition();
    }

    @Override
    public double getEndOrientation() {
        return _end.getTheta();
    }

    @Override
    public List<SplineSegment> getSegments() {
        final Position s = getStartPosition();
        final Position e = getEndPosition();
        // The offsets are one third of the span. For example, a path from (0, 0) to (5, 0) gives
        // dx = 5/3, with control points at (5/3, 0) and (10/3, 0).
        final double dx = (e.getX() - s.getX()) / 3;
        final double dy = (e.getY() - s.getY()) / 3;
        return Collections.singletonList(new SplineSegment() {
            public Position getStartPoint() {
                return s;
            }

            public Position getStartControlPoint() {
                return new Position(s.getX() + dx, s.getY() + dy);
            }

            public Position getEndControlPoint() {
                return new Position(e.getX() - dx, e.getY() - dy);
            }

            public Position getEndPoint() {
                return e;
            }
        });
    }

    @Override
    public VirtualPath reverse() {
        // The ends are swapped and each heading gains π without wrapping. For example, (0, 0, 0)
        // to (5, 0, 0) becomes (5, 0, π) to (0, 0, π).
        return new StraightPath(getName(), getMapId(), _end.withTheta(_end.getTheta() + Math.PI),
                _start.withTheta(_start.getTheta() + Math.PI));
    }

    @Override
    public IParameter copy() {
        // The instance itself is returned rather than a new object.
        return this;
    }
}
