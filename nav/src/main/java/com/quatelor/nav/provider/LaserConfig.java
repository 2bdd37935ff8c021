package com.quatelor.nav.provider;

import java.io.Serializable;

/** Representation of a configuration for a 2D laser scanner. *
 */
public class LaserConfig implements Serializable {

  /**
   * Current version ID for serialization compatibility represented by in binary
   * file format. If changes to this class are made, please increase
   * serialVersionUID
   */
  private static final long serialVersionUID = -8166185950425761284L;

  /**
   * The constructor replaces every -1 default and checks no range or unit. No setters exist, so
   * values change only through construction or deserialization.
   */
  private int _laserTypeId = -1;
  private double _startAngle = -1;
  private double _fov = -1;
  private double _angularResolution = -1;
  private double _maximumRange = -1;
  private double _accuracy = -1;
  private int _remissionMode = -1;

  /**
   * @param laserTypeId
   * @param startAngle
   * @param fov
   * @param angularRes
   * @param maxRange
   * @param accuracy
   * @param remissionMode
   */
  public LaserConfig(int laserTypeId, double startAngle, double fov, double angularRes, double maxRange,
      double accuracy, int remissionMode) {
    _laserTypeId = laserTypeId;
    _startAngle = startAngle;
    _fov = fov;
    _angularResolution = angularRes;
    _maximumRange = maxRange;
    _accuracy = accuracy;
    _remissionMode = remissionMode;
  }

  /**
   * @return the laserTypeId
   */
  public int getLaserTypeId() {
    return _laserTypeId;
  }

  /**
   * @return the startAngle
   */
  public double getStartAngle() {
    return _startAngle;
  }

  /**
   * @return the fov
   */
  public double getFov() {
    return _fov;
  }

  /**
   * @return the angularResolution
   */
  public double getAngularResolution() {
    return _angularResolution;
  }

  /**
   * @return the maximumRange
   */
  public double getMaximumRange() {
    return _maximumRange;
  }

  /**
   * @return the accuracy
   */
  public double getAccuracy() {
    return _accuracy;
  }

  /**
   * @return the remissionMode
   */
  public int getRemissionMode() {
    return _remissionMode;
  }

}
