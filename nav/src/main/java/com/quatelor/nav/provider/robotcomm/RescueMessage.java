package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.Pose;
import com.quatelor.nav.provider.NavInterfaceVersion;

/**
 * Rescue state report from the platform. The versions and pose are filled in after construction
 * through setters.
 */
public final class RescueMessage extends PlatformMessage {

    private static final long serialVersionUID = 9117366759649344903L;

    private NavInterfaceVersion _mrsEgoVersion;

    private NavInterfaceVersion _dbConfigVersion;

    private NavInterfaceVersion _dbEnvironmentVersion;

    private NavInterfaceVersion _dbRuntimeVersion;

    /**
     * Null until setPosition is called. Serializing the message needs the set field types to be
     * serializable.
     */
    private Pose _pose;

    /**
     * Default constructor
     * @param timestampHost timestampHost
     */
    public RescueMessage(double timestampHost) {
        // Only the timestamps are set here; all versions and the pose start as null.
        super(timestampHost);
    }

    /**
     * Sets the MRS/EGO version
     * @param version version
     */
    public void setMRSEGOVersion(NavInterfaceVersion version) {
        this._mrsEgoVersion = version;
    }

    /**
     * Get the MRS/EGO version
     * @return NavInterfaceVersion
     */
    public NavInterfaceVersion getMRSEGOVersion() {
        return _mrsEgoVersion;
    }

    /**
     * Sets the version of the DB/Config
     * @param version version
     */
    public void setDBConfigVersion(NavInterfaceVersion version) {
        this._dbConfigVersion = version;
    }

    /**
     * Get the DB/Config version
     * @return NavInterfaceVersion
     */
    public NavInterfaceVersion getDBConfigVersion() {
        return _dbConfigVersion;
    }

    /**
     * Sets the version of the DB/Environment
     * @param version version
     */
    public void setDBEnvironmentVersion(NavInterfaceVersion version) {
        this._dbEnvironmentVersion = version;
    }

    /**
     * Get the DB/Environment version
     * @return NavInterfaceVersion
     */
    public NavInterfaceVersion getDBEnvironmentVersion() {
        return _dbEnvironmentVersion;
    }

    /**
     * Sets the version of the DB/Runtime
     * @param version version
     */
    public void setDBRuntimeVersion(NavInterfaceVersion version) {
        this._dbRuntimeVersion = version;
    }

    /**
     * Get the DB/Runtime version
     * @return NavInterfaceVersion
     */
    public NavInterfaceVersion getDBRuntimeVersion() {
        return _dbRuntimeVersion;
    }

    /**
     * Get the AGV position
     * @return Pose
     */
    public Pose getPosition() {
        return _pose;
    }

    /**
     * Set the AGV position
     * @param pose pose
     */
    public void setPosition(Pose pose) {
        // The pose is stored as passed.
        this._pose = pose;
    }

}
