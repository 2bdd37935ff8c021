package com.quatelor.nav.object.handling;

import com.quatelor.nav.Pose;

/**
 * Represents a detected object.
 */
public class ObjectDetection
{
    private final Pose _pose;

    /**
     * Higher score means better matching.
     */
    private final double _score;

    /**
     * Creates a detection object.
     * 
     * @param x object x position
     * @param y object y position
     * @param theta object orientation
     * @param score the matching score of the object
     */
    public ObjectDetection(double x, double y, double theta, double score)
    {
        // The pose is built once from the three values and never replaced. The score is stored
        // without a range check; a higher value means a better match.
        _pose = new Pose(x, y, theta);
        _score = score;
    }

    /**
     * Returns the object pose (translation and rotation).
     * 
     * @return The object pose (translation and rotation)
     */
    public Pose getPose()
    {
        return _pose;
    }

    /**
     * Returns the matching score of the detection.
     * 
     * @return The matching score (higher means better matching).
     */
    public double getScore()
    {
        return _score;
    }
}
