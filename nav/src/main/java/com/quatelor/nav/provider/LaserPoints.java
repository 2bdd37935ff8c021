package com.quatelor.nav.provider;

import com.quatelor.nav.Pose;

import java.util.List;

/**
 * Representation of a collection of laser scan endpoints in a 2D plane, by means of a geometrical abstraction of the laser scan.<br/>
 * <br/>
 * This is a value object.
 *
 * It needs a laserId, a Pose and a List of LaserEndpoints.
 *
 */
public class LaserPoints {

  private final int _id;
  private final Pose _pose;
  private final List<LaserEndpoint> _endpoints;

  /**
   * @param id
   * @param pose
   * @param endpoints
   */
  public LaserPoints(int id, Pose pose, List<LaserEndpoint> endpoints) {
    super();
    _id = id;
    _pose = pose;
    // The list is stored by reference, not copied, so later changes by the caller or through
    // getEndpoints show up in this object.
    _endpoints = endpoints;
  }

  /**
   * Returns the ID of the laser scanner the endpoints were generated with.
   *
   * @return the laser scanner id
   */
  public int getId() {
    return _id;
  }

  /**
   * Returns the pose of the laser scanner the endpoints were generated for.
   * The pose is specified in world coordinates.
   *
   * @return the laser scanner pose.
   */
  public Pose getPose() {
    return _pose;
  }

  /**
   * Returns the list of endpoints. Each of the endpoints represents the point
   * where a beam from the laser scanner with ID {@link #getId()} would be
   * reflected by an object. The position is specified in world coordinates.
   *
   * @return list of endpoints in world coordinates.
   */
  public List<LaserEndpoint> getEndpoints() {
    // Returns the stored list itself.
    return _endpoints;
  }
}
