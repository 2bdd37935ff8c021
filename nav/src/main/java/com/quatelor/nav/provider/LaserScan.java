package com.quatelor.nav.provider;

import com.quatelor.nav.Pose;

import java.io.Serializable;
import java.util.Arrays;

/** Representation of a scan from a single laser scanner at a given point in time. *
 */
public class LaserScan implements Serializable {

  /**
   * Current version ID for serialization compatibility represented by in binary
   * file format. If changes to this class are made, please increase
   * serialVersionUID
   */
  private static final long serialVersionUID = 4668782707186873970L;

  private int _laserId;
  private LaserConfig _config;
  private int _numReadings;
  private float[] _range;
  private int _numRemissions;
  private float[] _remission;
  private Pose _laserPose;
  private Pose _robotPose;
  private double _transVelocity;
  private double _rotatVelocity;
  private double _timestamp;

  /**
   * @param laserId
   * @param config
   * @param numReadings
   * @param range
   * @param timestamp
   */
  public LaserScan(int laserId, LaserConfig config, int numReadings, float[] range, int numRemissions,
      float[] remission, Pose laserPose, Pose robotPose, double transVelocity, double rotVelocity, double timestamp) {
    super();
    _laserId = laserId;
    _config = config;
    // The counts are stored independently and are not checked against the array lengths.
    _numReadings = numReadings;
    // Both arrays are cloned so the caller cannot alter this scan afterwards; a null range or
    // remission array throws NullPointerException here.
    _range = range.clone();
    _numRemissions = numRemissions;
    _remission = remission.clone();
    _laserPose = laserPose;
    _robotPose = robotPose;
    _transVelocity = transVelocity;
    _rotatVelocity = rotVelocity;
    _timestamp = timestamp;
  }

  /**
   * @return the laserId
   */
  public int getLaserId() {
    return _laserId;
  }

  /**
   * @return the config
   */
  public LaserConfig getConfig() {
    return _config;
  }

  /**
   * @return the numReadings
   */
  public int getNumReadings() {
    return _numReadings;
  }

  public float[] getScannedRanges() {
    // Returns a copy, so callers cannot modify the stored ranges.
    return Arrays.copyOf(_range, _range.length);
  }

  /**
   * @return the numRemissions
   */
  public int getNumRemissions() {
    return _numRemissions;
  }

  /**
   * @return the remissions
   */
  public float[] getRemission() {
    return Arrays.copyOf(_remission, _remission.length);
  }

  /**
   * @return the laserPose
   */
  public Pose getLaserPose() {
    return _laserPose;
  }

  /**
   * @return the robotPose
   */
  public Pose getRobotPose() {
    return _robotPose;
  }

  /**
   * @return the Tv
   */
  public double getTv() {
    return _transVelocity;
  }

  /**
   * @return the Rv
   */
  public double getRv() {
    return _rotatVelocity;
  }

  /**
   * @return the timestamp
   */
  public double getTimestamp() {
    return _timestamp;
  }

  public String getRangesAsString() {
    StringBuilder sb = new StringBuilder();
    // Commas go only between values: ranges {1.5, 2.0, 3.25} give "1.5,2.0,3.25".
    for (int i = 0; i < _range.length - 1; i++) {
      sb.append(_range[i] + ",");
    }
    // No values give "".
    if (_range.length > 0) {
      sb.append(_range[_range.length - 1]);
    }
    return sb.toString();
  }

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(Double.toString(_timestamp) + " Id: " + getLaserId());
    sb.append(" - Number of readings: " + _numReadings);
    sb.append(" - Number of remissions: " + _numRemissions);
    // The laser pose must be non-null here, whereas a null robot pose prints as "null".
    sb.append(" - Laser Pose: " + _laserPose.getX() + ";" + _laserPose.getY() + ";" + _laserPose.getTheta());
    sb.append(" - Robot Pose: " + (_robotPose == null ? "null"
        : _robotPose.getX() + ";" + _robotPose.getY() + ";" + _robotPose.getTheta()));
    sb.append(" - Trans.-Vel.: " + _transVelocity);
    sb.append(" - Rot.-Vel.: " + _rotatVelocity + "\n");

    // Empty arrays skip their section entirely, so the last-element access below is reached only
    // with at least one value.
    if (_range.length > 0) {
      sb.append("Range data: \n");
      for (int i = 0; i < _range.length - 1; i++) {
        sb.append(_range[i] + ",");
      }
      sb.append(_range[_range.length - 1]);
    }

    if (_remission.length > 0) {
      sb.append("\nRemission data: \n");
      for (int i = 0; i < _remission.length - 1; i++) {
        sb.append(_remission[i] + ",");
      }
      sb.append(_remission[_remission.length - 1]);
    }

    return sb.toString();
  }
}
