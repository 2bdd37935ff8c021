package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.fleet.graph.properties.lang.Messages;

/**
 * Definition of transition to another graph. After reaching this node the
 * current graph will be replaced by new graph, new node will be the one we are
 * in and we will be rotated as requested.
 */
public class GraphTransition extends AbstractProperty {
    private static final long serialVersionUID = 8886188696669077242L;
    /**
     * The id of the transitioned graph.
     */
    @EditableParameter(
            accessorName = "GraphId",
            defaultValue = "-1")
    private Integer _graphId;
    /**
     * Node id of node in the transitioned graph.
     */
    @EditableParameter(
            accessorName = "NodeId",
            defaultValue = "-1")
    private Integer _nodeId;
    /**
     * Rotation relative to graph orientation in radians.
     */
    @EditableParameter(accessorName = "RotationDeg")
    private Double _rotation;
    /**
     * Tolerance of reaching the new position on the edge.
     */
    @EditableParameter(accessorName = "PoseSigma")
    private String _poseSigma = "";

    /**
     * Constructs a transition to graph -1, node -1 with rotation 0.
     */
    public GraphTransition() {
        // constructObject needs this public no-argument constructor. Graph -1 and node -1 match
        // the annotation defaults.
        this(-1, -1, 0);
    }

    /**
     * Constructor for a GraphTransition with graph id, node id and rotation at which
     * the transition should be applied.
     *
     * @param graphId the id of the graph after transition
     * @param nodeId node id in the transitioned graph
     * @param rotation rotation relative to graph orientation in radians
     */
    public GraphTransition(final int graphId,
                           final int nodeId,
                           final double rotation) {
        _graphId = graphId;
        _nodeId = nodeId;
        // The rotation is always stored in radians. The editor reaches it in degrees through the
        // "RotationDeg" accessors.
        _rotation = rotation;
    }

    /**
     * Returns the id of the transitioned graph.
     *
     * @return id of the transitioned graph
     */
    public Integer getGraphId() {
        return _graphId;
    }

    /**
     * Sets the id of the transitioned graph.
     *
     * @param graphId id of the transitioned graph
     */
    public void setGraphId(final Integer graphId) {
        _graphId = graphId;

        fireChanged();
    }

    /**
     * Returns the id of the node in the transitioned graph.
     *
     * @return node id in the transitioned graph
     */
    public Integer getNodeId() {
        return _nodeId;
    }

    /**
     * Sets the id of the node in the transitioned graph.
     *
     * @param nodeId node id in the transitioned graph
     */
    public void setNodeId(final Integer nodeId) {
        _nodeId = nodeId;

        fireChanged();
    }

    /**
     * Returns the rotation relative to graph orientation in degrees.
     *
     * @return rotation relative to graph orientation in degrees
     */
    public Double getRotationDeg() {
        // A stored rotation of π/2 reads as 90.0 here.
        return Math.toDegrees(_rotation);
    }

    /**
     * Sets the rotation relative to graph orientation in degrees.
     *
     * @param rotation rotation relative to graph orientation in degrees
     */
    public void setRotationDeg(final Double rotation) {
        // The value converts from degrees to radians, so 180 is stored as π.
        _rotation = Math.toRadians(rotation);

        fireChanged();
    }

    /**
     * Returns the rotation relative to graph orientation in radians.
     *
     * @return rotation relative to graph orientation in radians
     */
    public double getRotation() {
        return _rotation;
    }

    /**
     * Sets the rotation relative to graph orientation in radians.
     *
     * @param rotation rotation relative to graph orientation in radians
     */
    public void setRotation(final double rotation) {
        _rotation = rotation;

        fireChanged();
    }

    /**
     * Returns the tolerance of reaching the new position on the edge in string
     * format, i.e. "sigmaTrans, sigmaRot" with sigmaRot in degrees.
     *
     * @return tolerance of reaching a new position after transition in the
     * string format
     */
    public String getPoseSigma() {
        return _poseSigma;
    }

    /**
     * Sets the tolerance of reaching the new position on the edge.
     *
     * @param poseSigma tolerance of reaching a new position after transition
     * in the string format
     */
    public void setPoseSigma(final String poseSigma) {
        _poseSigma = poseSigma;

        fireChanged();
    }

    /**
     * Returns the maximum allowed translative deviation of the new position
     * after transition in meters.
     *
     * @return maximum allowed translative deviation in meters or null if not defined
     */
    public Double getSigmaTrans() {
        // Element 0 of the two-part pose sigma string is the translation in meters.
        return tryGetParamFromString(0, _poseSigma, 2);
    }

    /**
     * Returns the maximum allowed rotative deviation of the new position
     * after transition in radians.
     *
     * @return maximum allowed rotative deviation in radians or null if not defined
     */
    public Double getSigmaRot() {
        // Element 1 is written in degrees in the string and returned in radians. For "0.05, 5"
        // this gives about 0.0873.
        Double sigmaRot = tryGetParamFromString(1, _poseSigma, 2);
        if (sigmaRot == null) {
            return null;
        }
        return Math.toRadians(sigmaRot);
    }

    /**
     * Sets the maximum allowed translative and rotative deviation of the new
     * position after a transition. The string representing the deviations will
     * be set.
     *
     * @param sigmaTrans maximum translative deviation of the robot in meters
     * @param sigmaRot maximum rotative deviation of the robot in radians
     */
    public void setPoseSigma(final double sigmaTrans, final double sigmaRot) {
        // This is the inverse of the sigma getters: the rotation is written back in degrees, so
        // π/2 is written as about 90. The string setter then fires the change.
        setPoseSigma(sigmaTrans + ", " + Math.toDegrees(sigmaRot));
    }

    @Override
    public String getValueToDisplay() {
        // The display shows degrees only, while toString shows both radians and degrees.
        return (Messages.GraphTransition_TransitionTo
                + " " + Messages.GraphTransition_Graph
                + ": " + _graphId
                + ", " + Messages.GraphTransition_Node
                + ": " + _nodeId
                + ", " + Messages.GraphTransition_rotation
                + ": " + Math.toDegrees(_rotation) + "°");
    }

    @Override
    public String toString() {
        return "Graph transition to graph: " + _graphId + ", "
            + "node: " + _nodeId + ", "
            + "rotation: " + _rotation + "(" + Math.toDegrees(_rotation) + "°)";
    }
}
