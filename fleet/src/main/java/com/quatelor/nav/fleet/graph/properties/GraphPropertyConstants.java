package com.quatelor.nav.fleet.graph.properties;

/**
 * Some constants used for graph properties.
 *
 */
public final class GraphPropertyConstants {

    /**
     * Property name of the shape of restricted area defined for a node.
     */
    public static final String NODE_ACTION_RESTRICTED_AREA_SHAPE_PROPERTY =
        "RestrictedAreaShape";

    /**
     * This class only holds constants and is never instantiated.
     */
    private GraphPropertyConstants() {
    }

}
