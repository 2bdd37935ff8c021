package com.quatelor.nav.fleet.graph.properties;

/**
 * A motion which has a fixed orientation.
 */
public interface EdgeMotionWithOrientation {
}
