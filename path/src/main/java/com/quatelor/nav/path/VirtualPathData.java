/*
 * Looks up virtual paths: all of them, those on one map by id or name, or one path by its id or by
 * map and name.
 */
package com.quatelor.nav.path;

import java.util.Collection;

public interface VirtualPathData {

    // CHECKSTYLE:OFF JavadocMethod
    Collection<VirtualPath> getAll();

    Collection<VirtualPath> getAllOnMap(int mapId);

    Collection<VirtualPath> getAllOnMap(String mapName);

    VirtualPath get(int pathId);

    VirtualPath get(int mapId, String pathName);

    VirtualPath get(String mapName, String pathName);

    // CHECKSTYLE:ON

}
