package com.quatelor.nav.object.handling;

import static com.quatelor.nav.object.handling.FindAndReachConstants.APPROACH_POSE;
import static com.quatelor.nav.object.handling.FindAndReachConstants.GOAL_POSE;
import static com.quatelor.nav.object.handling.FindAndReachConstants.SKIP_APPROACH_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.SKIP_REACH_NAME;

import com.quatelor.command.ICommand;
import com.quatelor.nav.Pose;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.nav.object.filter.SearchSpace;
import com.quatelor.parameters.IParameterMap;

/**
 * Finds, approaches and reaches a manipulatable object in a unnknown environment. The object is detected with an
 * {@link ObjectDetection} inside the given search space. The approach and reach steps can be skipped.
 */
public final class FindAndReachObject 
        extends FindAndReachObjectBase<FindAndReachObject, FindAndReachObjectContainer> implements
                      ICommand<FindAndReachObject, FindAndReachObjectContainer>
{
    /**
     * Passes null for both poses, and init skips null poses, so neither the approach pose nor the
     * goal pose is set.
     */
    public FindAndReachObject(DetectionModel detectionModel, SearchSpace searchSpace)
    {
        this(detectionModel, searchSpace, null, null);
    }

    public FindAndReachObject(DetectionModel detectionModel, SearchSpace searchSpace, Pose goalPose)
    {
        // The goal pose is the fourth argument, so the approach pose stays unset here.
        this(detectionModel, searchSpace, null, goalPose);
    }

    public FindAndReachObject(DetectionModel detectionModel, SearchSpace searchSpace, Pose approachPose, Pose goalPose)
    {
        super(FindAndReachObject.class, detectionModel);
        // The search space must be non-null. Null poses are skipped, so those entries stay
        // untouched.
        init(searchSpace, approachPose, goalPose);
    }

    /**
     * Initialize the command parameters (with the defined search space, approach pose and goal pose)
     * 
     * @param searchSpace See {@link #setSearchSpace(SearchSpace)}
     * @param approachPose See {@link #setApproachPose(Pose)}
     * @param goalPose See {@link #setGoalPose(Pose)}
     */
    private void init(SearchSpace searchSpace, Pose approachPose, Pose goalPose)
    {
        setSearchSpace(searchSpace);
        if (approachPose != null)
            setApproachPose(approachPose);
        if (goalPose != null)
            setGoalPose(goalPose);
    }

    /**
     * Constructor from a command parameter map, which is needed for e.g. the copy operation
     * 
     * @param params Command parameterss
     */
    protected FindAndReachObject(IParameterMap params)
    {
        super(params);
    }

    /**
     * Sets the approach pose of the robot with respect to the detected object in the world frame
     * 
     * @param approachPose Approach pose of the robot with respect to the an object in the world frame
     * @return The current find and reach object command
     */
    public FindAndReachObject setApproachPose(Pose approachPose)
    {
        this.getParameters().replace(APPROACH_POSE, approachPose);
        return self();
    }

    /**
     * Returns the approach pose.
     * 
     * @return Returns the approach pose
     */
    public Pose getApproachPose()
    {
        return this.getParameters().get(APPROACH_POSE, Pose.class);
    }

    /**
     * Replaces the goal pose under its own key, independent of the approach pose.
     */
    public FindAndReachObject setGoalPose(Pose goalPose)
    {
        this.getParameters().replace(GOAL_POSE, goalPose);
        return self();
    }

    public Pose getGoalPose()
    {
        return this.getParameters().get(GOAL_POSE, Pose.class);
    }

    /**
     * Only the flag is stored here, as a boolean parameter.
     */
    public FindAndReachObject setSkipApproach(boolean skipApproach)
    {
        paramHelper().setBoolean(SKIP_APPROACH_NAME, skipApproach, null);
        return self();
    }

    public boolean isSkipApproach()
    {
        return paramHelper().getBoolean(SKIP_APPROACH_NAME);
    }

    /**
     * Works like setSkipApproach but for the reach step; the two flags can be set together.
     */
    public FindAndReachObject setSkipReach(boolean skipReach)
    {
        paramHelper().setBoolean(SKIP_REACH_NAME, skipReach, null);
        return self();
    }

    public boolean isSkipReach()
    {
        return paramHelper().getBoolean(SKIP_REACH_NAME);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FindAndReachObject copy()
    {
        // Builds the command from this command's parameter map, so skip flags and poses are read
        // from the same entries.
        return new FindAndReachObject(this.getParameters());
    }
}
