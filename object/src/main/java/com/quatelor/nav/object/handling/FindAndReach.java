package com.quatelor.nav.object.handling;

import static com.quatelor.nav.object.handling.FindAndReachConstants.APPROACH_ACCURACY_ROT_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.APPROACH_ACCURACY_TRANS_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.APPROACH_MAX_ACC_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.APPROACH_MAX_VEL_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.APPROACH_TIMEOUT_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.DETECTION_MODEL;
import static com.quatelor.nav.object.handling.FindAndReachConstants.FIND_DETECTION_FILTER_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.FIND_MAX_RETRIES_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.REACH_ACCURACY_ROT_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.REACH_ACCURACY_TRANS_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.REACH_MAX_ACC_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.REACH_MAX_VEL_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.REACH_TIMEOUT_NAME;

import com.quatelor.nav.command.AbstractCommand;
import com.quatelor.nav.command.CommandContainer;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.nav.object.filter.SearchSpace;
import com.quatelor.parameters.IParameterMap;

/**
 * Base command for finding a manipulatable object with an {@link ObjectDetection} and moving the robot relative to it.
 * It holds the detection, approach and reach parameters shared by the find and reach commands.
 */
public abstract class FindAndReach<T extends FindAndReach<T, E>, E extends CommandContainer<T, ?>> extends
                AbstractCommand<T, E>
{

    /**
     * Constructor of the command with its detection model
     * 
     * @param paramType The concrete command type
     * @param detectionModel See {@link #setDetectionModel(DetectionModel)}
     */
    protected FindAndReach(Class<T> paramType, DetectionModel detectionModel)
    {
        // The detection model is set right after the base setup. Every command built through this
        // constructor therefore carries the model entry.
        super(paramType);
        setDetectionModel(detectionModel);
    }

    /**
     * Constructor from a command parameter map, which is needed for e.g. the copy operation
     * 
     * @param params Command parameters
     */
    protected FindAndReach(IParameterMap params)
    {
        super(params);
    }

    /**
     * @return the type of the object to detect
     */
    public DetectionModel getDetectionModel()
    {
        return getParameters().get(DETECTION_MODEL, DetectionModel.class);
    }

    /**
     * Set the type of the object to detect.
     * 
     * @param detectionModel see {@link DetectionModel}
     * @return The current command
     */
    public final T setDetectionModel(DetectionModel detectionModel)
    {
        // This method is final, so no subclass override can run while the constructor calls it on
        // a partly built object.
        this.getParameters().replace(DETECTION_MODEL, detectionModel);
        return self();
    }

    /**
     * The search space can be specified with a rectangle, angles and distance to the closest contour as an option to
     * restrict the detection to a given area within the map.
     * 
     * @return The search space
     */
    public SearchSpace getSearchSpace()
    {
        return this.getParameters().get(FIND_DETECTION_FILTER_NAME, SearchSpace.class);
    }

    /**
     * The search space can be specified with a rectangle, angles and distance to the closest contour as an option to
     * restrict the detection to a given area within the map.
     * 
     * @param searchSpace The search space
     * @return The current command instance
     */
    public T setSearchSpace(SearchSpace searchSpace)
    {
        // A null search space is rejected here, so this setter never stores null.
        if (searchSpace == null)
            throw new IllegalArgumentException("searchSpace is null");

        this.getParameters().replace(FIND_DETECTION_FILTER_NAME, searchSpace);
        return self();
    }

    /**
     * Sets the maximum amount of detection attempts.
     * 
     * @param maxDetectionAttempts The maximum amount of detection attempts
     * @return The current command instance
     */
    public T setMaxDetectionAttempts(int maxDetectionAttempts)
    {
        // Zero and negative counts are rejected, so the smallest accepted value is 1.
        if (maxDetectionAttempts <= 0)
            throw new IllegalArgumentException("The number of object detection attempts must be greater than 0");
        paramHelper().setInteger(FIND_MAX_RETRIES_NAME, maxDetectionAttempts, null);
        return self();
    }

    /**
     * Returns the maximum amount of detection attempts
     * 
     * @return The maximum amount of detection attempts
     */
    public int getMaxDetectionAttempts()
    {
        return paramHelper().getInteger(FIND_MAX_RETRIES_NAME);
    }

    /**
     * Sets the relative approach velocity override (greater than 0 and at most 1).
     * 
     * @param maxVelocity Relative maximum of the velocity
     * @return The current command
     */
    public T setApproachVelocityOverride(double maxVelocity)
    {
        // The valid range is above 0 up to and including 1. For example, 0.5 and 1.0 are accepted,
        // while 0.0 and 1.2 throw.
        if ((maxVelocity <= 0) || (maxVelocity > 1))
        {
            throw new IllegalArgumentException("The approach velocity must be greater than 0 and smaller or equal than 1");
        }

        paramHelper().setDouble(APPROACH_MAX_VEL_NAME, maxVelocity, null);
        return self();
    }

    /**
     * Returns the approach velocity override
     * 
     * @return The approach velocity override
     */
    public double getApproachVelocityOverride()
    {
        // Approach and reach overrides are stored under separate keys, so setting one never
        // changes the other.
        return paramHelper().getDouble(APPROACH_MAX_VEL_NAME);
    }

    /**
     * Sets the relative approach acceleration override (greater than 0 and at most 1).
     * 
     * @param maxAcceleration Relative maximum of the acceleration
     * @return The current command
     */
    public T setApproachAccelerationOverride(double maxAcceleration)
    {
        // Uses the same range as the velocity override: 0 is rejected and 1 is allowed.
        if ((maxAcceleration <= 0) || (maxAcceleration > 1))
        {
            throw new IllegalArgumentException("The approach acceleration must be greater than 0 and smaller or equal than 1");
        }

        paramHelper().setDouble(APPROACH_MAX_ACC_NAME, maxAcceleration, null);
        return self();
    }

    /**
     * Returns the approach acceleration override
     * 
     * @return The approach acceleration override
     */
    public double getApproachAccelerationOverride()
    {
        return paramHelper().getDouble(APPROACH_MAX_ACC_NAME);
    }

    /**
     * Sets the translational accuracy of the approach.
     * 
     * @param accuracyTranslational Translational accuracy
     * @return The current command
     */
    public T setApproachAccuracyTrans(double accuracyTranslational)
    {
        // Only positive values are accepted; 0 throws just like negative values.
        if (accuracyTranslational <= 0)
        {
            throw new IllegalArgumentException("The translational approach accuracy must be greater than 0.");
        }
        paramHelper().setDouble(APPROACH_ACCURACY_TRANS_NAME, accuracyTranslational, null);
        return self();
    }

    /**
     * Returns the approach translational accuracy
     * 
     * @return The approach translational accuracy
     */
    public double getApproachAccuracyTrans()
    {
        return paramHelper().getDouble(APPROACH_ACCURACY_TRANS_NAME);
    }

    /**
     * Sets the rotational accuracy of the approach.
     * 
     * @param accuracyRotational Rotational accuracy
     * @return The current command
     */
    public T setApproachAccuracyRot(double accuracyRotational)
    {
        // Follows the same rule as the translational accuracy: the value must be positive.
        if (accuracyRotational <= 0)
        {
            throw new IllegalArgumentException("The rotational approach accuracy must be greater than 0.");
        }
        paramHelper().setDouble(APPROACH_ACCURACY_ROT_NAME, accuracyRotational, null);
        return self();
    }

    /**
     * Returns the approach rotational accuracy
     * 
     * @return The approach rotational accuracy
     */
    public double getApproachAccuracyRot()
    {
        return paramHelper().getDouble(APPROACH_ACCURACY_ROT_NAME);
    }

    /**
     * Sets the timeout of the approach.
     * 
     * @param maxDuration Timeout duration
     * @return The current command
     */
    public T setApproachTimeout(int maxDuration)
    {
        // The timeout must be at least 1, because 0 and negative values throw.
        if (maxDuration <= 0)
        {
            throw new IllegalArgumentException("The approach timeout must be grater than 0");
        }
        paramHelper().setInteger(APPROACH_TIMEOUT_NAME, maxDuration, null);
        return self();
    }

    /**
     * Returns the approach timeout
     * 
     * @return The approach timeout
     */
    public int getApproachTimeout()
    {
        return paramHelper().getInteger(APPROACH_TIMEOUT_NAME);
    }

    /**
     * Sets the relative reach velocity override (greater than 0 and at most 1).
     * 
     * @param maxVelocity Relative maximum of the velocity
     * @return The current command
     */
    public T setReachVelocityOverride(double maxVelocity)
    {
        // Uses the same range as the approach overrides: above 0 and at most 1.
        if ((maxVelocity <= 0) || (maxVelocity > 1))
        {
            throw new IllegalArgumentException("The reach velocity must be greater than 0 and smaller or equal than 1");
        }

        // Stored under the reach key, so the approach velocity keeps its own value.
        paramHelper().setDouble(REACH_MAX_VEL_NAME, maxVelocity, null);
        return self();
    }

    /**
     * Returns the reach velocity override
     * 
     * @return The reach velocity override
     */
    public double getReachVelocityOverride()
    {
        return paramHelper().getDouble(REACH_MAX_VEL_NAME);
    }

    /**
     * Sets the relative reach acceleration override (greater than 0 and at most 1).
     * 
     * @param maxAcceleration Relative maximum of the acceleration
     * @return The current command
     */
    public T setReachAccelerationOverride(double maxAcceleration)
    {
        // The reach acceleration uses the same range check as the reach velocity.
        if ((maxAcceleration <= 0) || (maxAcceleration > 1))
        {
            throw new IllegalArgumentException("The reach acceleration must be greater than 0 and smaller or equal than 1");
        }

        paramHelper().setDouble(REACH_MAX_ACC_NAME, maxAcceleration, null);
        return self();
    }

    /**
     * Returns the reach acceleration override
     * 
     * @return The reach acceleration override
     */
    public double getReachAccelerationOverride()
    {
        return paramHelper().getDouble(REACH_MAX_ACC_NAME);
    }

    /**
     * Sets the translational accuracy of the reach.
     * 
     * @param accuracyTranslational Translational accuracy
     * @return The current command
     */
    public T setReachAccuracyTrans(double accuracyTranslational)
    {
        // The reach accuracy must be positive; zero throws.
        if (accuracyTranslational <= 0)
        {
            throw new IllegalArgumentException("The translational reach accuracy must be greater than 0.");
        }
        paramHelper().setDouble(REACH_ACCURACY_TRANS_NAME, accuracyTranslational, null);
        return self();
    }

    /**
     * Returns the reach translational accuracy
     * 
     * @return The reach translational accuracy
     */
    public double getReachAccuracyTrans()
    {
        return paramHelper().getDouble(REACH_ACCURACY_TRANS_NAME);
    }

    /**
     * Sets the rotational accuracy of the reach.
     * 
     * @param accuracyRotational Rotational accuracy
     * @return The current command
     */
    public T setReachAccuracyRot(double accuracyRotational)
    {
        // The rotational reach accuracy must be positive as well; zero throws.
        if (accuracyRotational <= 0)
        {
            throw new IllegalArgumentException("The rotational reach accuracy must be greater than 0.");
        }
        paramHelper().setDouble(REACH_ACCURACY_ROT_NAME, accuracyRotational, null);
        return self();
    }

    /**
     * Returns the reach rotational accuracy
     * 
     * @return The reach rotational accuracy
     */
    public double getReachAccuracyRot()
    {
        return paramHelper().getDouble(REACH_ACCURACY_ROT_NAME);
    }

    /**
     * Sets the timeout of the reach.
     * 
     * @param maxDuration Timeout duration
     * @return The current command
     */
    public T setReachTimeout(int maxDuration)
    {
        // The reach timeout must be at least 1, like the approach timeout.
        if (maxDuration <= 0)
        {
            throw new IllegalArgumentException("The reach timeout must be grater than 0");
        }
        paramHelper().setInteger(REACH_TIMEOUT_NAME, maxDuration, null);
        return self();
    }

    /**
     * Returns the reach timeout
     * 
     * @return The reach timeout
     */
    public int getReachTimeout()
    {
        return paramHelper().getInteger(REACH_TIMEOUT_NAME);
    }
}
