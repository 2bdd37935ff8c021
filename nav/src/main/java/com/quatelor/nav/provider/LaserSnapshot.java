/*
 * Holds the laser scans taken at one robot pose, grouped by laser id. The constructor copies each
 * given collection into its own list, and getScans joins all lists into one new collection. add
 * merges another snapshot's scans into this one when the two poses agree, appending to an existing
 * id's list or adding a new id. Because the map and lists are concurrent types, readers can
 * iterate while a merge runs.
 */
package com.quatelor.nav.provider;

import com.quatelor.nav.Pose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LaserSnapshot implements Serializable {

  /**
   * Current version ID for serialization compatibility represented by in binary
   * file format. If changes to this class are made, please increase
   * serialVersionUID
   */
  private static final long serialVersionUID = -5863433214022421824L;

  private static final Logger LOG = LoggerFactory.getLogger(LaserSnapshot.class);

  /**
   * Keyed by laser id. Each list keeps its scans in insertion order, so merged scans come after
   * the ones already held.
   */
  private Map<Integer, CopyOnWriteArrayList<LaserScan>> _scans = new ConcurrentHashMap<>();
  private Pose _robotPose = null;

  public LaserSnapshot(Map<Integer, Collection<LaserScan>> scans, Pose robotPose) {
    for (Integer laserId : scans.keySet()) {
      _scans.put(laserId, new CopyOnWriteArrayList<>(scans.get(laserId)));
    }
    _robotPose = robotPose;
  }

  public Collection<LaserScan> getScans() {
    Collection<LaserScan> scans = new ArrayList<>();
    for (Collection<LaserScan> scanList : _scans.values()) {
      scans.addAll(scanList);
    }
    return scans;
  }

  /**
   * Returns the map's live key set, so ids added by a later add also appear in a collection that
   * was already handed out.
   */
  public Collection<Integer> getLaserIds() {
    return _scans.keySet();
  }

  /**
   * Returns the stored list itself, or null for an id with no scans; changes made through it
   * change this snapshot.
   */
  public Collection<LaserScan> getScan(int laserId) {
    return _scans.get(laserId);
  }

  public Pose getRobotPose() {
    return _robotPose;
  }

  /**
   * Synchronized so that two concurrent merges cannot both find an id missing and then each put a
   * list, which would lose one set of scans.
   */
  public synchronized void add(LaserSnapshot otherSnapshot) {
    // snapshots are only merged if the poses differ by at most 1 mm and 1 degree
    if (!_robotPose.approxEqualsMax(otherSnapshot.getRobotPose(), 0.001, Math.PI / 180)) {
      LOG.warn("Snapshots can't be merged because they were taken for different robot poses. Current:" + " "
          + _robotPose + " other: " + otherSnapshot.getRobotPose());
      return;
    }

    for (Integer laserId : otherSnapshot.getLaserIds()) {
      // The copy keeps the merged list from being shared with the other snapshot.
      CopyOnWriteArrayList<LaserScan> otherLaserScans = new CopyOnWriteArrayList<>(otherSnapshot.getScan(laserId));

      if (_scans.containsKey(laserId)) {
        _scans.get(laserId).addAll(otherLaserScans);
      } else {
        _scans.put(laserId, otherLaserScans);
      }
    }
  }
}
