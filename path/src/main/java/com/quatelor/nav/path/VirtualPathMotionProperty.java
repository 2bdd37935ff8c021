package com.quatelor.nav.path;

import com.quatelor.nav.Pose;
import com.quatelor.nav.Position;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.fleet.graph.properties.AbstractProperty;
import com.quatelor.nav.fleet.graph.properties.EdgeGoalBasedMotion;
import com.quatelor.nav.fleet.graph.properties.EdgeMotion;
import com.quatelor.nav.fleet.graph.properties.EdgeMotionWithOrientation;
import com.quatelor.nav.fleet.graph.properties.EdgeTrackingBasedMotion;
import com.quatelor.nav.fleet.graph.properties.EditableParameter;
import com.quatelor.nav.fleet.graph.properties.ParseUtil;
import com.quatelor.nav.geometry.BlendingContext;
import com.quatelor.nav.geometry.BlendingDiscretizationInfo;
import com.quatelor.nav.geometry.SplineCalculationAccess;
import com.quatelor.nav.path.lang.Messages;
import com.quatelor.nav.provider.NavUtil;
import com.quatelor.nav.robot.DriveType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Properties for edges that can be driven by nav software VirtualPathMotion.
 */
public class VirtualPathMotionProperty extends AbstractProperty
        implements EdgeGoalBasedMotion, EdgeMotionWithOrientation, EdgeTrackingBasedMotion {

    private static final long serialVersionUID = -8555897465916533005L;

    private static final Logger LOG = LoggerFactory.getLogger(VirtualPathMotionProperty.class);

    /**
     * The editable values are kept as strings. The transient fields below are either derived from
     * them or injected, and are not serialized.
     */
    @EditableParameter(accessorName = "PathName")
    private String _pathName = "";

    @EditableParameter(accessorName = "TrackAccuracy")
    private String _trackAccuracy = "";

    @EditableParameter(accessorName = "PathOris", defaultValue = "0")
    private String _pathOris = "0";

    /**
     * -1 until setMapId is called. getPath needs both the map id and the data facade set through
     * setPathData.
     */
    transient private int _mapId = -1;
    /**
     * Radians parsed from _pathOris, first from its default "0". It is rebuilt by setPathOris and
     * readObject, because being transient it is lost on serialization.
     */
    transient private List<Double> _pathOrisArr = ParseUtil.degreeToRads(ParseUtil.parseCommaSeparatedString(_pathOris));
    transient private VirtualPathData _paths = null;

    /**
     * Cached result of the lookup. It stays until resetPath is called, so a new path name or map
     * id is only looked up after resetPath.
     */
    transient private VirtualPath _path;

    static {
        // Loads the Messages class up front so its static state exists before getValueToDisplay
        // reads it. The exception is deliberately ignored.
        try {
            Class.forName(Messages.class.getName());
        } catch (ClassNotFoundException e) {
            // ought never happen
        }
    }

    /**
     * Sets the facade for accessing the paths.
     * @param paths the facade for accessing the paths
     */
    public void setPathData(VirtualPathData paths) {
        _paths = paths;
    }

    /**
     * Sets the information on which map this edge is.
     * @param mapId the map id of this edge
     */
    public void setMapId(int mapId) {
        _mapId = mapId;
    }

    /**
     * Gets the name of the path that shall be driven.
     * @return the name of the path that shall be driven
     */
    public String getPathName() {
        return _pathName;
    }

    /**
     * Sets name of the path that shall be driven along this edge.
     * @param pathName
     *            the name of the path that shall be driven along this edge
     */
    public void setPathName(String pathName) {
        _pathName = pathName;
        fireChanged();
    }

    /**
     * Gets a set of orientations comma separated. For instance "180". The orientations are always tagged with the unit
     * degree.
     * 
     * @return a set of orientations comma separated.
     */
    public String getPathOris() {
        return _pathOris;
    }

    /**
     * Sets a set of orientations comma separated. For instance "180". The orientations are always tagged with the unit
     * degree!
     * 
     * @param pathOris a set of orientations comma separated.
     */
    public void setPathOris(String pathOris) {
        _pathOris = pathOris;
        // Degrees to radians, for example "0,180" becomes [0, PI].
        this._pathOrisArr = ParseUtil.degreeToRads(ParseUtil.parseCommaSeparatedString(_pathOris));
        fireChanged();
    }

    public Collection<Double> getPathOrientations() {
        return _pathOrisArr;
    }

    public void resetPath() {
        _path = null;
    }

    @Override
    public List<Double> getStartOrientations(TopologyNode source) {
        final VirtualPath path = getPath();

        // A path that cannot be loaded is logged and yields no orientations rather than an
        // exception.
        if (path == null) {
            LOG.warn(new StringBuilder("Path on map ").append(_mapId).append(" with name ").append(_pathName)
                    .append(" could not be loaded").toString());
            return Collections.emptyList();
        }

        // The source counts as the path start when it lies within 0.01 of it. Each configured
        // orientation offset is then added to the start heading.
        if (path.getStartPosition().distance(source.getPosition()) < 0.01) {
            return getOrientations(path.getStartOrientation());
        }

        if (path.getEndPosition().distance(source.getPosition()) < 0.01) {
            // From the end node the path is driven in the other direction, so the end heading is
            // turned by PI. For example, end orientation 0 with offsets [0] gives [PI].
            return getOrientations(path.getEndOrientation() + Math.PI);
        }

        // A source near neither end of the path gives an empty list.
        return Collections.emptyList();
    }

    @Override
    public List<Double> getRelativeStartOrientations(TopologyNode source) {
        return Collections.emptyList();
    }

    @Override
    public List<Double> getGoalOrientations(TopologyNode source) {
        final VirtualPath path = getPath();

        if (path == null) {
            LOG.warn(new StringBuilder("Path on map ").append(_mapId).append(" with name ").append(_pathName)
                    .append(" could not be loaded").toString());
            return Collections.emptyList();
        }

        if (path.getStartPosition().distance(source.getPosition()) < 0.01) {
            // Mirrors getStartOrientations: the path start yields its heading turned by PI, the
            // path end yields its heading unchanged.
            return getOrientations(path.getStartOrientation() + Math.PI);
        }

        if (path.getEndPosition().distance(source.getPosition()) < 0.01) {
            return getOrientations(path.getEndOrientation());
        }

        return Collections.emptyList();
    }

    @Override
    public List<Double> getRelativeGoalOrientations(TopologyNode source) {
        return Collections.emptyList();
    }

    /**
     * Gets the tracking accuracy (rotational and translational).
     * @return the tracking accuracy (rotational and translational)
     */
    public String getTrackAccuracy() {
        return _trackAccuracy;
    }

    /**
     * Sets the tracking accuracy (rotational and translational) for the curved segments inside the virtual path that
     * will be executed. The rotational value is given in degrees.
     * @param trackAccuracy the tracking accuracy (rotational and translational)
     */
    public void setTrackAccuracy(String trackAccuracy) {
        _trackAccuracy = trackAccuracy;
        fireChanged();
    }

    public Double getTrackingAccuracyRot() {
        // _trackAccuracy holds two values: index 0 is translational, index 1 is rotational in
        // degrees. For example, "0.05,5" gives 0.05 and about 0.0873 rad. The result is null when
        // the value cannot be read.
        final Double res = tryGetParamFromString(1, _trackAccuracy, 2);
        if (res == null) {
            return null;
        }
        return Math.toRadians(res);
    }

    public Double getTrackingAccuracyTrans() {
        return tryGetParamFromString(0, _trackAccuracy, 2);
    }

    public boolean isRotationAllowed() {
        return false;
    }

    /**
     * @return true: Robot will be able to recover in case of error or collisions.
     */
    public boolean isRecoverable() {
        return true;
    }

    public boolean isReachableOrientation(double startOri, double goalOri, double edgeAngle, double allowedOriDelta,
            DriveType driveType) {

        final VirtualPath path = getPath();

        final double pathStartOri = path.getStartOrientation();
        final double pathGoalOri = path.getEndOrientation();

        // Reachable if, for some offset o, both headings match the path driven from its start, or
        // both match it driven from its end (headings turned by PI). Each difference must be under
        // allowedOriDelta.
        for (Double o : _pathOrisArr) {
            if ((NavUtil.absDiffRad(pathStartOri + o, startOri) < allowedOriDelta
                    && NavUtil.absDiffRad(pathGoalOri + o, goalOri) < allowedOriDelta)
                    || (NavUtil.absDiffRad(pathGoalOri + Math.PI + o, startOri) < allowedOriDelta
                            && NavUtil.absDiffRad(pathStartOri + Math.PI + o, goalOri) < allowedOriDelta)) {

                return true;
            }
        }
        return false;
    }

    public boolean isBlendingSupported() {
        return true;
    }

    public boolean blocksCompleteEdge() {
        return true;
    }

    public Double getGoalAccuracyTrans() {
        // not supported
        return null;
    }

    public Double getGoalAccuracyRot() {
        // not supported
        return null;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Virtual path name: ").append(_pathName).toString();
    }

    public String getValueToDisplay() {
        final StringBuilder sb = new StringBuilder();

        sb.append(Messages.VirtualPathMotionProperty_PathName).append(": ").append(_pathName);

        return sb.toString();
    }

    private List<Double> getOrientations(double reference) {
        final List<Double> oris = new ArrayList<>();

        for (Double o : _pathOrisArr) {
            // Each result is normalized, for example reference PI plus offset PI gives 0 rather
            // than 2PI.
            oris.add(NavUtil.normalizeAngle(reference + o));
        }

        return oris;
    }

    public List<TupleSE2> getMotions(TupleSE2 srcPose, Pose entryPose, TupleSE2 goalPose, Pose exitPose,
            double oriDelta) {

        // A source pose not at the path start means the path is driven from its end, so the
        // reversed path is used.
        final VirtualPath path = checkForwardDirection(srcPose) ? getPath() : getPath().reverse();
        SplineCalculationAccess splineAccess = SplineCalculationAccess.getInstance();

        // Throws unless the start heading is along or against the path within oriDelta.
        boolean isForward = checkForwardOrientation(srcPose, path, oriDelta);

        final List<Pose> collisionControlPoses = splineAccess.getSplineCalculation().getSplinePartsFromPath(
                path.getSegments(), entryPose, exitPose, splineAccess.getAmountOfVirtualLinesPerSegment(), isForward);

        final List<TupleSE2> result = new ArrayList<>();
        // n control poses become n-1 relative steps. Each step is pose i inverted times pose i+1,
        // which is the move to the next pose expressed in the frame of pose i. Fewer than two
        // poses give an empty list.
        for (int i = 0; i < collisionControlPoses.size() - 1; i++) {
            result.add(collisionControlPoses.get(i).invert().multiply(collisionControlPoses.get(i + 1)));
        }

        return result;
    }

    private VirtualPath getPath() {
        if (_path == null) {
            // A null result is not cached, so the lookup is repeated on the next call.
            _path = _paths.get(_mapId, _pathName);
        }
        return _path;
    }

    public BlendingDiscretizationInfo computeBlendingPoses(Pose pStart1, Pose pEnd1, double blendingCart,
            EdgeMotion secondMotion, Pose pStart2, Pose pEnd2, DriveType driveType) {

        final BlendingContext bc1 = getBlendingContext(pStart1, pEnd1);
        final SplineCalculationAccess splineAccess = SplineCalculationAccess.getInstance();
        return splineAccess.getSplineCalculation().getBlendingDiscretization(bc1,
                secondMotion.getBlendingContext(pStart2, pEnd2), blendingCart,
                splineAccess.getAmountOfVirtualLinesPerSegment(), driveType == DriveType.HOLONOMIC);
    }

    @Override
    public BlendingContext getBlendingContext(Pose start, Pose end) {
        final VirtualPath path = checkForwardDirection(start) ? getPath() : getPath().reverse();

        // dOri is 0 when the start heading follows the path and PI when it points against it.
        final double dOri = NavUtil.normalizeAngle(path.getStartOrientation() - start.getTheta());

        final BlendingContext bc = new BlendingContext(start, end, dOri);
        bc.addSegments(path.getSegments());
        return bc;
    }

    public Position getClosestPointOnMotion(Position start, Position end, Position position) {
        return NavUtil.getClosestPointOnSegment(start, end, position);
    }

    private boolean checkForwardDirection(TupleSE2 start) {
        final Position pStart = getPath().getStartPosition();

        // allow a little bit of difference
        if (Math.abs(pStart.getX() - start.getX()) < 0.1 && Math.abs(pStart.getY() - start.getY()) < 0.1) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkForwardOrientation(TupleSE2 startPose, VirtualPath path, double allowedTrackingDelta) {
        final double dOri = NavUtil.normalizeAngle(path.getStartOrientation() - startPose.getTheta());
        // Within tolerance of 0 means forward and within tolerance of PI means backward. Anything
        // else throws.
        if (NavUtil.absDiffRad(dOri, 0) < allowedTrackingDelta) {
            return true;
        } else if (NavUtil.absDiffRad(dOri, Math.PI) < allowedTrackingDelta) {
            return false;
        }

        throw new IllegalArgumentException("Start pose does not align with 0 or 180 degrees with respect to path.");
    }

    /**
     * Field initializers do not run on deserialization: _mapId comes back as 0 and _paths and
     * _path as null until set again. Only the orientation list is rebuilt here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this._pathOrisArr = ParseUtil.degreeToRads(ParseUtil.parseCommaSeparatedString(_pathOris));
    }

    public EdgeMotion getCopyWithOrientation(double ori) {
        final VirtualPathMotionProperty mp = new VirtualPathMotionProperty();
        mp._mapId = _mapId;
        mp._path = _path;
        mp._pathName = _pathName;
        mp._paths = _paths;
        mp._trackAccuracy = _trackAccuracy;
        // Goes through setPathOris so the radian list is rebuilt for the copy. The cached path and
        // the data facade are shared with this instance.
        mp.setPathOris(_pathOris);
        return mp;
    }
}
