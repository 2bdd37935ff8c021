package com.quatelor.nav.path;

import com.quatelor.nav.NavUtil;
import com.quatelor.nav.Orientations;
import com.quatelor.nav.command.BlendableMotion;
import com.quatelor.nav.command.CommandConstants;
import com.quatelor.nav.command.Motion;
import com.quatelor.nav.recover.OffPathCondition;
import com.quatelor.nav.recover.OffStartPoseCondition;
import com.quatelor.nav.recover.RecoverAction;
import com.quatelor.nav.recover.RecoverCondition;
import com.quatelor.nav.recover.RecoverableCommand;
import com.quatelor.nav.recover.ReturnToPathRecover;
import com.quatelor.nav.recover.ReturnToStartPoseRecover;
import com.quatelor.parameters.IParameter;
import com.quatelor.parameters.IParameterMap;

import java.util.Iterator;
import java.util.List;

/**
 * Can be used to let the robot follow a path created as virtual path.
 *
 */
// CHECKSTYLE:OFF FinalClass
public class VirtualPathMotion extends Motion<VirtualPathMotion, VirtualPathMotionContainer> implements
        BlendableMotion<VirtualPathMotion>, RecoverableCommand<VirtualPathMotion> {

    /**
     * Tolerance in radians used by setOrientations to accept a value as 0 or as PI.
     */
    private static final double EPS = 1E-6;

    /**
     * Constructor.
     * @param pathName name of virtual path, for which the commands will be generated in nav software
     */
    public VirtualPathMotion(String pathName) {
        this(pathName, Orientations.FORWARD);
    }

    /**
     * Constructor to trigger the execution of a path follow command.
     * @param pathName name of virtual path, for which the commands will be generated in nav software
     * @param orientations a set of orientations in radians, the driving direction must be implicitly included in value
     *            of 0, while the negativ direction 180° must be explicitly included when needed.
     */
    public VirtualPathMotion(String pathName, Orientations orientations) {
        super(VirtualPathMotion.class);

        // Defaults are stored first. Each setter below validates its argument and throws on null,
        // so construction fails instead of producing a motion without a path name or orientation.
        setDefaults();
        setVirtualPathName(pathName);
        setOrientations(orientations);
    }

    /**
     * Constructor
     * 
     * @param path the virtual path to be followed
     */
    public VirtualPathMotion(VirtualPath path) {
        this(path, Orientations.FORWARD);
    }

    /**
     * Constructor to trigger the execution of a path follow command.
     * 
     * @param path the virtual path to be followed
     * @param orientations a set of orientations in radians, the driving direction must be implicitly included in value
     *            of 0, while the negativ direction 180° must be explicitly included when needed.
     */
    public VirtualPathMotion(VirtualPath path, Orientations orientations) {
        super(VirtualPathMotion.class);

        setDefaults();
        setVirtualPath(path);
        setOrientations(orientations);
    }

    /**
     * Used by copy(). It takes the given parameters as they are and runs neither setDefaults nor
     * any validation.
     */
    protected VirtualPathMotion(IParameterMap paramList) {
        super(paramList);
    }

    /**
     * Returns the name of this virtual path.
     * @return the name of this virtual path
     */
    public String getVirtualPathName() {
        return paramHelper().getString(CommandConstants.VIRTUAL_PATH_NAME);
    }

    /**
     * Sets the name of the virtual path that is associated with this motion. <br/>
     * <i><b>{@link #setVirtualPath(VirtualPath)} will also include that name</b></i>
     * 
     * @param pathName
     *            the name representing the associated virtual path
     * @see #setVirtualPath(VirtualPath)
     */
    public VirtualPathMotion setVirtualPathName(String pathName) {
        if (pathName == null) {
            throw new IllegalArgumentException("path name must not be null");
        }
        paramHelper().setString(CommandConstants.VIRTUAL_PATH_NAME, pathName, null);
        return self();
    }

    /**
     * Returns the virtual path which shall be followed by the robot if set.
     * 
     * @return the virtual path
     */
    public VirtualPath getVirtualPath() {
        // Only setVirtualPath stores a path. A motion built from a path name alone carries just
        // the name under "virtualPathName".
        return getParameters().tryGet(CommandConstants.VIRTUAL_PATH);
    }

    /**
     * Sets the virtual path which shall be followed by the robot. A {@link #setVirtualPathName(String)} will be
     * internally added too.
     * 
     * @param path
     *            the virtual path
     */
    public VirtualPathMotion setVirtualPath(VirtualPath path) {
        if (path == null) {
            throw new IllegalArgumentException("path must not be null");
        }
        // The stored path and the stored name are kept in step here. A later setVirtualPathName
        // changes only the name and leaves this path in place.
        getParameters().replace(CommandConstants.VIRTUAL_PATH, path);
        return setVirtualPathName(path.getName());
    }

    /**
     * Returns the orientations how the robot shall follow the virtual path.
     * @return the orientations
     */
    public Orientations getOrientations() {
        return getParameters().get(CommandConstants.ORIENTATIONS, Orientations.class);
    }

    /**
     * Sets the orientations how the robot shall follow the virtual path. The default is {@link Orientations#FORWARD}.
     * @param orientations describes how the robot shall follow the virtual path
     * @return the motion
     */
    public VirtualPathMotion setOrientations(Orientations orientations) {
        if (orientations == null) {
            throw new IllegalArgumentException("orientations must not be null");
        }
        // Only path-relative orientations are accepted, because the values are checked against 0
        // and PI along the path.
        if (orientations.getReferenceSystem() == Orientations.ReferenceSystem.MAP) {
            throw new IllegalArgumentException("orientation reference system must be "
                    + Orientations.ReferenceSystem.PATH);
        }

        // Every value must lie within EPS of 0 or of PI. For example, 0 and PI pass while PI/2
        // throws. An empty set passes unchecked.
        for (double o : orientations.values()) {
            if (Math.abs(o) > EPS && Math.abs(NavUtil.normalizeAngle(o - Math.PI)) > EPS) {
                throw new IllegalArgumentException("orientation values must be subset of {0°, 180°}");
            }
        }
        getParameters().replace(CommandConstants.ORIENTATIONS, orientations);
        return self();
    }

    /**
     * Returns true if the virtual path shall be followed backwards.
     * @return true if the virtual path shall be followed backwards, otherwise false
     */
    public boolean isReversed() {
        return paramHelper().getBoolean(CommandConstants.VIRTUAL_PATH_BACKWARD);
    }

    /**
     * Sets if the virtual path shall be followed backwards.
     * @param reversed true if the virtual path shall be followed backwards, otherwise false
     */
    public VirtualPathMotion setReversed(boolean reversed) {
        paramHelper().setBoolean(CommandConstants.VIRTUAL_PATH_BACKWARD, reversed, null);
        return self();
    }

    /**
     * Returns the translational tracking accuracy for the curved segments computed during interpolation inside the
     * virtual path.
     * @return translational tracking accuracy for the curved segments
     */
    public double getTrackingAccuracyTrans() {
        return paramHelper().getDouble(CommandConstants.MAX_TRACK_OFFSET_TRANS);
    }

    /**
     * Set the translational tracking accuracy for the curved segments inside the virtual path that will be executed.
     * @param trackingAccuracyTrans the translational tracking accuracy, must be greater than 0
     */
    public VirtualPathMotion setTrackingAccuracyTrans(double trackingAccuracyTrans) {
        // Zero is rejected as well as negative values. The value is stored without unit
        // conversion.
        if (trackingAccuracyTrans <= 0.0) {
            throw new IllegalArgumentException("translational tracking accuracy must be greater than 0");
        }
        paramHelper().setDouble(CommandConstants.MAX_TRACK_OFFSET_TRANS, trackingAccuracyTrans, null);
        return self();
    }

    /**
     * Returns the rotational tracking accuracy for the curved segments computed during interpolation inside the virtual
     * path.
     * @return rotational tracking accuracy for the curved segments
     */
    public double getTrackingAccuracyRot() {
        return paramHelper().getDouble(CommandConstants.MAX_TRACK_OFFSET_ROT);
    }

    /**
     * Set the rotational tracking accuracy for the curved segments inside the virtual path that will be executed.
     * @param trackingAccuracyRot
     *            the rotational tracking accuracy, must be greater than 0
     */
    public VirtualPathMotion setTrackingAccuracyRot(double trackingAccuracyRot) {
        // Same rule as the translational accuracy: strictly positive, stored as given.
        if (trackingAccuracyRot <= 0.0) {
            throw new IllegalArgumentException("roational tracking accuracy must be greater than 0");
        }
        paramHelper().setDouble(CommandConstants.MAX_TRACK_OFFSET_ROT, trackingAccuracyRot, null);
        return self();
    }

    public double getBlendingCart() {
        return paramHelper().getDouble(CommandConstants.BLENDING_CART);
    }

    /**
     * Use blending when option is enabled by this value. A value of 0.0 disables blending.
     * @param blendingCart float &ge; 0
     */
    @Override
    public VirtualPathMotion setBlendingCart(double blendingCart) {
        // Exactly 0.0 is the disabled state that setDefaults writes. Any positive value enables
        // blending.
        if (blendingCart < 0.0) {
            throw new IllegalArgumentException(
                    "Blending cart value needs to be 0.0 to disable or positive value to enable blending.");
        }
        paramHelper().setDouble(CommandConstants.BLENDING_CART, blendingCart, null);
        return self();
    }

    /**
     * Returns true if this motion has recover actions attached, otherwise false.
     * @return true if this motion has recover actions attached, otherwise false
     */
    public boolean hasRecoverActions() {
        // The list key exists only after the first recoverWhen call, so its presence is checked
        // before the list is read.
        if (getParameters().contains(CommandConstants.RECOVER_CONDITIONS)
                && !paramHelper().getParameterList(CommandConstants.RECOVER_CONDITIONS).isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public VirtualPathMotion recoverWhen(RecoverCondition recoverCondition, RecoverAction recoverAction) {
        if (recoverCondition == null) {
            throw new IllegalArgumentException("condition must not be null");
        }
        if (recoverAction == null) {
            throw new IllegalArgumentException("action must not be null");
        }
        // The condition type is validated first, then the matching action type. Nothing is stored
        // unless both checks pass.
        checkCondition(recoverCondition);
        checkRecoverAction(recoverCondition, recoverAction);

        // At most one entry per exact class is kept. A second recoverWhen with the same condition
        // and action classes replaces the earlier pair instead of adding another.
        removeExistingTypeFromList(CommandConstants.RECOVER_CONDITIONS, recoverCondition.getClass());
        removeExistingTypeFromList(CommandConstants.RECOVER_ACTIONS, recoverAction.getClass());

        paramHelper().addParameterToList(CommandConstants.RECOVER_CONDITIONS, recoverCondition);
        paramHelper().addParameterToList(CommandConstants.RECOVER_ACTIONS, recoverAction);

        return self();
    }

    @Override
    public VirtualPathMotion copy() {
        // Skips setDefaults, so the copy starts from the current values, including the recover
        // lists, rather than from defaults.
        return new VirtualPathMotion(getParameters());
    }

    /**
     * This is the only place "queueableMotion" is written. No public setter exists for it.
     */
    private void setDefaults() {
        setReversed(false);
        setBlendingCart(0.0);
        paramHelper().setBoolean(CommandConstants.QUEUEABLE_MOTION, true, null);
    }

    private void checkCondition(RecoverCondition recoverCondition) {
        // Only these two condition types are accepted. Because of instanceof, subclasses of them
        // pass as well.
        if (!(recoverCondition instanceof OffStartPoseCondition || recoverCondition instanceof OffPathCondition)) {

            final String illegalCondition = "illegal condition \"" + recoverCondition.getClass().getSimpleName()
                    + "!" + " Allowed pairs are: " //
                    + "(\"" + OffStartPoseCondition.class.getSimpleName() + "\",  \""
                    + ReturnToStartPoseRecover.class.getSimpleName() + "\") and" //
                    + "(\"" + OffPathCondition.class.getSimpleName() + "\",  \""
                    + ReturnToPathRecover.class.getSimpleName() + "\").";

            throw new IllegalArgumentException(illegalCondition);
        }
    }

    private void checkRecoverAction(RecoverCondition recoverCondition, RecoverAction recoverAction) {
        // The condition is matched by instanceof, but the action must be exactly
        // ReturnToStartPoseRecover or ReturnToPathRecover. Subclasses of those actions are
        // rejected.
        if ((recoverCondition instanceof OffStartPoseCondition
                && !recoverAction.getClass().equals(ReturnToStartPoseRecover.class))
                || (recoverCondition instanceof OffPathCondition
                        && !recoverAction.getClass().equals(ReturnToPathRecover.class))) {

            final String illegalAction =
                    "illegal recover \"" + recoverAction.getClass().getSimpleName() + "\"" + "for condition \""
                            + recoverCondition.getClass().getSimpleName() + "!" + " Allowed pairs are: " //
                            + "(\"" + OffStartPoseCondition.class.getSimpleName() + "\",  \""
                            + ReturnToStartPoseRecover.class.getSimpleName() + "\") and" //
                            + "(\"" + OffPathCondition.class.getSimpleName() + "\",  \""
                            + ReturnToPathRecover.class.getSimpleName() + "\").";

            throw new IllegalArgumentException(illegalAction);
        }
    }

    /**
     * Matches the exact runtime class only. Removal goes through the iterator so the list can be
     * changed while it is walked.
     */
    private void removeExistingTypeFromList(String key, Class<?> forbiddenType) {
        if (getParameters().contains(key)) {
            final List<IParameter> paramList = paramHelper().getParameterList(key);
            final Iterator<IParameter> it = paramList.iterator();
            while (it.hasNext()) {
                final IParameter p = it.next();
                if (p.getClass().equals(forbiddenType)) {
                    it.remove();
                }
            }
        }
    }

}
