package com.quatelor.nav.provider;

import com.quatelor.nav.Position;

/**
 * Representation of a single endpoint of a laser beam in a 2D plane, represented by a two-dimensional {@link Position}. <br/>
 * <br/>
 * This class is a simple value object.
 *
 * This is used in the {@link LaserPoints}.
 *
 */
public class LaserEndpoint {

  private final Position _endpoint;
  private final boolean _isMaxRange;

  /**
   * @param pos
   */
  public LaserEndpoint(Position pos) {
    // Endpoints built without the flag are marked as not at maximum range.
    this(pos, false);
  }

  /**
   * @param pos
   * @param isMaxRange
   */
  public LaserEndpoint(Position pos, boolean isMaxRange) {
    super();
    _endpoint = pos;
    _isMaxRange = isMaxRange;
  }

  /**
   * @param x
   * @param y
   */
  public LaserEndpoint(double x, double y) {
    this(x, y, false);
  }

  /**
   * @param x
   * @param y
   * @param isMaxRange
   */
  public LaserEndpoint(double x, double y, boolean isMaxRange) {
    // The coordinates are wrapped in a new Position without any range check.
    this(new Position(x, y), isMaxRange);
  }

  /**
   * @return the endpoint
   */
  public Position getEndpoint() {
    return _endpoint;
  }

  public boolean isMaxRange() {
    return _isMaxRange;
  }
}
