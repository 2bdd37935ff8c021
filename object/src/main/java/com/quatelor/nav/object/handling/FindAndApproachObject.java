package com.quatelor.nav.object.handling;

import static com.quatelor.nav.object.handling.FindAndReachConstants.APPROACH_POSE;
import static com.quatelor.nav.object.handling.FindAndReachConstants.FIND_OBJECT_POSE_NAME;
import static com.quatelor.nav.object.handling.FindAndReachConstants.SKIP_FIND_NAME;

import com.quatelor.command.ICommand;
import com.quatelor.nav.Pose;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.geometry.DetectionModel;
import com.quatelor.nav.object.filter.Restriction;
import com.quatelor.nav.object.filter.SearchSpace;
import com.quatelor.parameters.IParameterMap;
import com.quatelor.parameters.provider.helpers.BooleanParameter;

/**
 * Finds and approaches a manipulatable object in a unnknown environment and expects the user to manipulate this object.
 * The robot can move to the correct position by using the following input data:
 * 
 * <ul>
 * <li>{@link ObjectDetection} to detect a manipulatable object
 * <li>Approximate object pose (if object position is known within certain accuracy)
 * </ul>
 */
public final class FindAndApproachObject 
                    extends FindAndReachObjectBase<FindAndApproachObject, FindAndApproachObjectContainer> implements
                      ICommand<FindAndApproachObject, FindAndApproachObjectContainer>
{
    /**
     * Constructor without approach pose.
     * 
     * @param detectionModel See {@link #setDetectionModel(DetectionModel)}
     * @param searchSpace See {@link #setSearchSpace(SearchSpace)}
     */
    public FindAndApproachObject(DetectionModel detectionModel, SearchSpace searchSpace)
    {
        // The null approach pose is skipped in init, so the approach pose parameter is left
        // untouched.
        this(detectionModel, searchSpace, null);
    }

    /**
     * Constructor of the approach command with all parameters
     * 
     * @param detectionModel See {@link #setDetectionModel(DetectionModel)}
     * @param searchSpace See {@link #setSearchSpace(SearchSpace)}
     * @param approachPose See {@link #setApproachPose(Pose)}
     */
    public FindAndApproachObject(DetectionModel detectionModel, SearchSpace searchSpace, Pose approachPose)
    {
        super(FindAndApproachObject.class, detectionModel);
        init(searchSpace, approachPose);
    }

    /**
     * Initialize the command parameters (with the defined search space and approach pose)
     * 
     * @param searchSpace See {@link #setSearchSpace(SearchSpace)}
     * @param approachPose See {@link #setApproachPose(Pose)}
     */
    private void init(SearchSpace searchSpace, Pose approachPose)
    {
        // Throws IllegalArgumentException for a null search space, so every constructor has to
        // pass a non-null one.
        setSearchSpace(searchSpace);
        if (approachPose != null)
            setApproachPose(approachPose);
    }

    /**
     * Constructor of the approach command with given predefined approximate object pose. The find step is skipped.
     * 
     * @param detectionModel See {@link #setDetectionModel(DetectionModel)}
     * @param approxObjectPose Approximate object pose
     */
    public FindAndApproachObject(DetectionModel detectionModel, Pose approxObjectPose)
    {
        // An empty search space is passed because setSearchSpace rejects null. The find step is
        // skipped with this constructor anyway.
        this(detectionModel, new SearchSpace(), null);
        this.getParameters().put(SKIP_FIND_NAME, new BooleanParameter(true));
        this.getParameters().put(FIND_OBJECT_POSE_NAME, approxObjectPose);
    }

    /**
     * Constructor of the approach command with a known object pose and its allowed deviation
     * 
     * @param detectionModel See {@link #setDetectionModel(DetectionModel)}
     * @param objectPose Approximate object pose for restricting the raw object detection
     * @param objectDeviation Object position and angular deviation for restricting the raw object detection
     * @param approachPose See {@link #setApproachPose(Pose)}
     */
    public FindAndApproachObject(DetectionModel detectionModel,
                                 Pose objectPose,
                                 TupleSE2 objectDeviation,
                                 Pose approachPose)
    {
        // The rectangle spans the object position plus or minus the deviation. For example, pose
        // (2.0, 3.0) with deviation (0.5, 0.2) gives corners (1.5, 2.8) and (2.5, 3.2). The
        // orientation range runs from minus to plus the deviation angle. A null object pose or
        // deviation throws a NullPointerException here.
        this(detectionModel,
             new SearchSpace().put(Restriction.rectangle(objectPose.getX() - objectDeviation.getX(),
                                                         objectPose.getY() - objectDeviation.getY(),
                                                         objectPose.getX() + objectDeviation.getX(),
                                                         objectPose.getY() + objectDeviation.getY()))
                              .put(Restriction.orientation(-objectDeviation.getTheta(),
                                                           objectDeviation.getTheta())),
             null);
        // Unlike the pose-only constructor, the find step is not skipped here. It is narrowed by
        // the search space built above.
        this.getParameters().put(SKIP_FIND_NAME, new BooleanParameter(false));
        this.getParameters().put(FIND_OBJECT_POSE_NAME, objectPose);

        if (approachPose != null)
        {
            setApproachPose(approachPose);
        }
    }

    /**
     * Constructor from a command parameter map, which is needed for e.g. the copy operation
     * 
     * @param params Command parameterss
     */
    protected FindAndApproachObject(IParameterMap params)
    {
        super(params);
    }

    /**
     * Sets the approach pose of the robot with respect to the detected object in the world frame
     * 
     * @param approachPose Approach pose of the robot with respect to the an object in the world frame
     * @return The current find and approach object command
     */
    public FindAndApproachObject setApproachPose(Pose approachPose)
    {
        // Replaces any earlier approach pose stored under the same key.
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
     * {@inheritDoc}
     */
    @Override
    public FindAndApproachObject copy()
    {
        // Builds the copy from this command's parameter map instead of the public constructors.
        // The setter argument checks therefore do not run again.
        return new FindAndApproachObject(this.getParameters());
    }
}
