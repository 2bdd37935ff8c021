/*
 * Holds the fixed id, name and map id of a path on a map, while subclasses supply its start and
 * end poses, spline segments and a copy driven the other way.
 */
package com.quatelor.nav.path;

import com.quatelor.nav.Position;
import com.quatelor.nav.geometry.SplineSegment;
import com.quatelor.parameters.IParameter;

import java.util.List;

public abstract class VirtualPath implements IParameter {
    private final int _id;
    private final String _name;
    private final int _mapId;

    protected VirtualPath(int id, String name, int mapId) {
        _id = id;
        _name = name;
        _mapId = mapId;
    }

    /**
     * Copies only the id, name and map id through the final getters; start and end poses and
     * segments are left to the subclass.
     */
    protected VirtualPath(VirtualPath other) {
        this(other.getId(), other.getName(), other.getMapId());
    }

    public final int getId() {
        return _id;
    }

    public final String getName() {
        return _name;
    }

    public final int getMapId() {
        return _mapId;
    }

    public abstract Position getStartPosition();

    public abstract double getStartOrientation();

    public abstract Position getEndPosition();

    public abstract double getEndOrientation();

    public abstract List<SplineSegment> getSegments();

    public abstract VirtualPath reverse();

    @Override
    public final String toString() {
        // Example: name A on map 3 gives "VirtualPath A on map with id: 3".
        return new StringBuilder("VirtualPath ").append(_name).append(" on map with id: ").append(_mapId).toString();
    }

}
