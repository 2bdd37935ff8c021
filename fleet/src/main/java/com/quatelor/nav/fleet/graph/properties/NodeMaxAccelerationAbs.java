package com.quatelor.nav.fleet.graph.properties;

/**
 * Specifies maximum absolute acceleration setting which can be reached for a
 * robot by a node. You can set this value on a node.
 *
 */
public class NodeMaxAccelerationAbs extends AbstractNodeMaxMotionAbsProperty {
    private static final long serialVersionUID = -1737778981961343038L;
    /**
     * getAccessors reads only fields declared in this class, so this field is what exposes
     * "RotationDeg" here. Its public get/set accessors must exist, or getAccessors throws. The
     * range excludes both 0 and Infinity, and null is allowed.
     */
    @EditableParameter(
        accessorName = "RotationDeg",
        range = "]0.0;Infinity[",
        defaultValue = "",
        nullable = "true")
    private Double _dummyRotation;

    /**
     * Construct property for given maximum values.
     *
     * @param rotation the maximum rotative acceleration, in radians
     */
    public NodeMaxAccelerationAbs(final Double rotation) {
        super(rotation);
    }

    /**
     * Default constructor.
     */
    public NodeMaxAccelerationAbs() {
        super();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Node property Max Acceleration abs ").append(super.toString());
        return sb.toString();
    }
}
