package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.provider.NavInterfaceVersion;
import com.quatelor.nav.provider.NavUtil;

/**
 * Carries the interface versions of mrs_ego and of the config, environment and runtime databases.
 * It is stamped with the time of creation.
 */
public final class VersionMessage extends PlatformMessage
{
	private static final long		serialVersionUID			= -3866220248977851960L;

	/** interface version of used mrs_ego interface */
	private NavInterfaceVersion _mrsEgoVersion;
	/** version of config db */
	private NavInterfaceVersion _dbConfigVersion;
	/** version of environment db */
	private NavInterfaceVersion _dbEnvironmentVersion;
	/** version of runtime db */
	private NavInterfaceVersion _dbRuntimeVersion;

	/**
	 * Creates a version message
	 *
	 * @param mrsEgoVersion
	 *            interface version of mrs_ego
	 * @param dbConfigVersion
	 *            interface version of used config db
	 * @param dbEnvironmentVersion
	 *            interface version of used environment db
	 * @param dbRuntimeVersion
	 *            interface version of used runtime db
	 */
	public VersionMessage(NavInterfaceVersion mrsEgoVersion, NavInterfaceVersion dbConfigVersion, NavInterfaceVersion dbEnvironmentVersion,
		NavInterfaceVersion dbRuntimeVersion)
	{
		super( NavUtil.getTimeOfDay() );
		// All four versions are stored as the references passed in, without copying or null
		// checks.
		_mrsEgoVersion = mrsEgoVersion;
		_dbConfigVersion = dbConfigVersion;
		_dbEnvironmentVersion = dbEnvironmentVersion;
		_dbRuntimeVersion = dbRuntimeVersion;
	}

	/**
	 * Because the class is final, these protected setters are callable only from this package.
	 * This one stores a new instance built from the major and minor numbers, and a null version
	 * throws NullPointerException.
	 */
	protected void setMRSEGOVersion(NavInterfaceVersion version)
	{
		_mrsEgoVersion = new NavInterfaceVersion( version.getMajorInterfaceVersion(), version.getMinorInterfaceVersion() );
	}

	public NavInterfaceVersion getMRSEGOVersion()
	{
		return _mrsEgoVersion;
	}

	/**
	 * Unlike setMRSEGOVersion, this setter and the other database setters store the reference as
	 * passed, null included.
	 */
	protected void setDBConfigVersion(NavInterfaceVersion configVersion)
	{
		_dbConfigVersion = configVersion;
	}

	public NavInterfaceVersion getDBConfigVersion()
	{
		return _dbConfigVersion;
	}

	protected void setDBEnvironmentVersion(NavInterfaceVersion environmentVersion)
	{
		_dbEnvironmentVersion = environmentVersion;
	}

	public NavInterfaceVersion getDBEnvironmentVersion()
	{
		return _dbEnvironmentVersion;
	}

	protected void setDBRuntimeVersion(NavInterfaceVersion runtimeVersion)
	{
		_dbRuntimeVersion = runtimeVersion;
	}

	public NavInterfaceVersion getDBRuntimeVersion()
	{
		return _dbRuntimeVersion;
	}
}
