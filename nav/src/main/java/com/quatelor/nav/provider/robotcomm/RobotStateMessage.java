package com.quatelor.nav.provider.robotcomm;

import com.quatelor.math.geometry.Matrix;
import com.quatelor.nav.Pose;
import com.quatelor.nav.Reliability;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.provider.NavInterfaceVersion;
import com.quatelor.nav.provider.NavUtil;
import com.quatelor.nav.robot.CollisionAvoidanceState;
import com.quatelor.nav.robot.CommandableState;
import com.quatelor.nav.robot.SafetyState;

public final class RobotStateMessage extends PlatformMessage
{
	private static final long			serialVersionUID				= -5335175106756555111L;

	// general robot info
	private int							_robotTypeId;
	private String						_robotName;
	private String						_host;
	private int							_majorVersion;
	private int							_minorVersion;

	// state of mobile platform:
	private CommandableState			_commandableState				= CommandableState.NOT_COMMANDABLE;

	private CollisionAvoidanceState		_colliStatus;
	private Pose						_currentPose					= new Pose(0.0, 0.0, 0.0);
	private Matrix						_currentPoseCovMatrix			= Matrix.ZERO;
	private double						_currentPoseTimestamp			= -1;
	private Reliability					_currentPoseQuality				= Reliability.UNDECIDED;
	private int							_mapId							= -1;

	// field to compare whether loaded map has changed e.g. by editing in VAC:
	private String						_loadInfoChecksum;

	private boolean						_natEnabled;

	private boolean						_isBatteryCharging				= false;
	/**
	 * -1 means the state of charge is not available, as getBatterySoC documents.
	 */
	private double						_batterySOC						= -1.0;
	private String						_specialState					= "";
	private String						_messageToUser					= "";

	private SafetyState					_safetyState					= SafetyState.SAFE;
	private boolean						_paused							= false;

	private TupleSE2					_currentVelocity				= new TupleSE2();

	// No argument constructor
	public RobotStateMessage()
	{
		// The host timestamp is the time of day at the moment this message is created.
		super( NavUtil.getTimeOfDay() );
	}

	/** copy constructor */
	public RobotStateMessage(RobotStateMessage src)
	{
		// Shallow copy: the pose, covariance matrix, velocity and strings are the same references
		// as in src.
		super( src );

		// Both timestamps are taken over from src, so the copy reports the same host and receive
		// times.
		_timestampReceive = src._timestampReceive;
		_timestampHost = src._timestampHost;

		_robotTypeId = src._robotTypeId;
		_robotName = src._robotName;
		_host = src._host;
		_majorVersion = src._majorVersion;
		_minorVersion = src._minorVersion;

		_commandableState = src._commandableState;

		_colliStatus = src._colliStatus;
		_currentPose = src._currentPose;
		_currentPoseCovMatrix = src._currentPoseCovMatrix;
		_currentPoseTimestamp = src._currentPoseTimestamp;
		_currentPoseQuality = src._currentPoseQuality;
		_mapId = src._mapId;

		_loadInfoChecksum = src._loadInfoChecksum;

		_natEnabled = src._natEnabled;

		_isBatteryCharging = src._isBatteryCharging;
		_batterySOC = src._batterySOC;
		_specialState = src._specialState;
		_messageToUser = src._messageToUser;

		_safetyState = src._safetyState;
		_paused = src._paused;
		_currentVelocity = src._currentVelocity;
	}

	/**
	 * Every argument is stored exactly as given, with no null checks and no fallback to the field
	 * defaults.
	 */
	public RobotStateMessage(double timestampHost, int robotTypeId, String robotName, String host, int majorVersion, int minorVersion, CommandableState commandableState,
		CollisionAvoidanceState colliStatus, Pose currentPose, Matrix currentPoseCovMatrix, double currentPoseTimestamp, Reliability currentPoseQuality, int mapId,
		String loadInfoChecksum, boolean natEnabled, boolean isBatteryCharging, double batterySOC, String specialState, String messageToUser, SafetyState safetyState,
		boolean paused, TupleSE2 currentVelocity)
	{
		super( timestampHost );

		_robotTypeId = robotTypeId;
		_robotName = robotName;
		_host = host;
		_majorVersion = majorVersion;
		_minorVersion = minorVersion;
		_commandableState = commandableState;

		_colliStatus = colliStatus;
		_currentPose = currentPose;
		_currentPoseCovMatrix = currentPoseCovMatrix;
		_currentPoseTimestamp = currentPoseTimestamp;
		_currentPoseQuality = currentPoseQuality;
		_mapId = mapId;

		_loadInfoChecksum = loadInfoChecksum;
		_natEnabled = natEnabled;

		_isBatteryCharging = isBatteryCharging;
		_batterySOC = batterySOC;
		_specialState = specialState;
		_messageToUser = messageToUser;

		_safetyState = safetyState;
		_paused = paused;
		_currentVelocity = currentVelocity;
	}

	/**
	 * private constructor private for only having the builder in use
	 *
	 * @param builder
	 *            instance of Builder
	 */
	private RobotStateMessage(Builder builder)
	{
		// Fields never set on the builder keep Java defaults. An unset pose, state or string is
		// null here, and batterySOC is 0 rather than -1.
		super( builder._timestampHost );

		_robotTypeId = builder._robotTypeId;
		_robotName = builder._robotName;
		_host = builder._host;
		_majorVersion = builder._majorVersion;
		_minorVersion = builder._minorVersion;
		_commandableState = builder._commandableState;

		_colliStatus = builder._colliStatus;
		_currentPose = builder._currentPose;
		_currentPoseCovMatrix = builder._currentPoseCovMatrix;
		_currentPoseTimestamp = builder._currentPoseTimestamp;
		_currentPoseQuality = builder._currentPoseQuality;
		_mapId = builder._mapId;

		_loadInfoChecksum = builder._loadInfoChecksum;

		_natEnabled = builder._natEnabled;

		_isBatteryCharging = builder._isBatteryCharging;
		_batterySOC = builder._batterySOC;
		_specialState = builder._specialState;
		_messageToUser = builder._messageToUser;

		_safetyState = builder._safetyState;
		_paused = builder._paused;
		_currentVelocity = builder._currentVelocity;
	}

	/**
	 * Builder, e.g. to create an instance of RobotStateMessage By using the Builder, you can create instances of robot state only settings it's members, that you
	 * need.
	 */
	public static class Builder
	{
		/**
		 * Each setter returns this so that calls can be chained.
		 */
		private double				_timestampHost;
		private int					_robotTypeId;
		private String				_robotName;
		private String				_host;
		private int					_majorVersion;
		private int					_minorVersion;
		private CommandableState	_commandableState;
		private CollisionAvoidanceState _colliStatus;
		private Pose				_currentPose;
		private Matrix				_currentPoseCovMatrix;
		private double				_currentPoseTimestamp;
		private Reliability			_currentPoseQuality;
		private int					_mapId;
		private String				_loadInfoChecksum;
		private boolean				_natEnabled;

		private boolean				_isBatteryCharging;
		private double				_batterySOC;
		private String				_specialState;
		private String				_messageToUser;

		private SafetyState			_safetyState;
		private boolean				_paused;
		private TupleSE2			_currentVelocity;

		public Builder timestampHost(double timestampHost)
		{
			_timestampHost = timestampHost;
			return this;
		}

		public Builder robotTypeId(int robotTypeId)
		{
			_robotTypeId = robotTypeId;
			return this;
		}

		public Builder robotName(String robotName)
		{
			_robotName = robotName;
			return this;
		}

		public Builder host(String host)
		{
			_host = host;
			return this;
		}

		public Builder enableNAT(boolean natEnabled)
		{
			_natEnabled = natEnabled;
			return this;
		}

		public Builder majorVersion(int majorVersion)
		{
			_majorVersion = majorVersion;
			return this;
		}

		public Builder minorVersion(int minorVersion)
		{
			_minorVersion = minorVersion;
			return this;
		}

		public Builder commandableState(CommandableState commandableState)
		{
			_commandableState = commandableState;
			return this;
		}

		public Builder colliStatus(CollisionAvoidanceState colliStatus)
		{
			_colliStatus = colliStatus;
			return this;
		}

		public Builder currentPose(Pose currentPose)
		{
			_currentPose = currentPose;
			return this;
		}

		public Builder currentPoseCovMatrix(Matrix currentPoseCovMatrix)
		{
			_currentPoseCovMatrix = currentPoseCovMatrix;
			return this;
		}

		public Builder currentPoseTimestamp(double currentPoseTimestamp)
		{
			_currentPoseTimestamp = currentPoseTimestamp;
			return this;
		}

		public Builder currentPoseQuality(Reliability currentPoseQuality)
		{
			_currentPoseQuality = currentPoseQuality;
			return this;
		}

		public Builder mapId(int mapId)
		{
			_mapId = mapId;
			return this;
		}

		public Builder loadInfoChecksum(String loadInfoChecksum)
		{
			_loadInfoChecksum = loadInfoChecksum;
			return this;
		}

		public Builder setBatteryCharging(boolean batteryCharging)
		{
			_isBatteryCharging = batteryCharging;
			return this;
		}

		public Builder batterySOC(double batterySOC)
		{
			_batterySOC = batterySOC;
			return this;
		}

		public Builder specialState(String specialState)
		{
			_specialState = specialState;
			return this;
		}

		public Builder messageToUser(String messageToUser)
		{
			_messageToUser = messageToUser;
			return this;
		}

		public Builder safetyState(SafetyState safetyState)
		{
			_safetyState = safetyState;
			return this;
		}

		public Builder paused(boolean paused)
		{
			_paused = paused;
			return this;
		}

		public Builder currentVelocity(TupleSE2 currentVelocity)
		{
			_currentVelocity = currentVelocity;
			return this;
		}

		public RobotStateMessage build()
		{
			// Each call creates a new message from the current builder values. Changing the
			// builder afterwards does not affect messages already built.
			return new RobotStateMessage( this );
		}
	}

	/**
	 * Gives back the robot type id
	 *
	 * @return robot type id
	 */
	public int getRobotTypeId()
	{
		return _robotTypeId;
	}

	/**
	 * The name of the robot
	 *
	 * @return robot name as String
	 */
	public String getRobotName()
	{
		return _robotName;
	}

	/**
	 * This is a String representation of the host of the robot
	 *
	 * @return string representation of the host of the robot
	 */
	public String getHost()
	{
		return _host;
	}

	/**
	 * gives the interface version object of current instance
	 *
	 * @return interface version
	 */
	public NavInterfaceVersion getInterfaceVersion()
	{
		// A new NavInterfaceVersion is created on every call from the stored major and minor
		// numbers.
		return new NavInterfaceVersion( _majorVersion, _minorVersion );
	}

	/**
	 * states is robot is commandable or not
	 *
	 * @return the commandable state
	 */
	public CommandableState getCommandableState()
	{
		return _commandableState;
	}

	/** @return the collision avoidance raw state */
	public CollisionAvoidanceState getColliStatus()
	{
		return _colliStatus;
	}

	/**
	 * The current robot velocity as tuple SE2
	 *
	 * @return current robot velocity as tuple SE2
	 */
	public TupleSE2 getCurrentVelocity()
	{
		return _currentVelocity;
	}

	/**
	 * Current pose of the robot
	 *
	 * @return current pose of the robot
	 */
	public Pose getCurrentPose()
	{
		return _currentPose;
	}

	/**
	 * covariance matrix to decide the accuracy of currentPose value
	 *
	 * @return covariance matrix
	 */
	public Matrix getCurrentPoseCovMatrix()
	{
		return _currentPoseCovMatrix;
	}

	/**
	 * Timestamp of currentPose value
	 *
	 * @return time stamp of the current pose
	 */
	public double getCurrentPoseTimestamp()
	{
		return _currentPoseTimestamp;
	}

	/**
	 * reliability with which the current position could be determined
	 *
	 * @return get the pose quality
	 */
	public Reliability getCurrentPoseQuality()
	{
		return _currentPoseQuality;
	}

	/**
	 * get map id that is currently set on robot side
	 *
	 * @return id of the current set map from robot side
	 */
	public int getMapId()
	{
		return _mapId;
	}

	/**
	 * gives the checksum of the current loaded map
	 *
	 * @return the checksum of the loaded map as a string representation
	 */
	public String getLoadInfoChecksum()
	{
		return _loadInfoChecksum;
	}

	/**
	 * informs, if battery is charging or not
	 *
	 * @return true, if battery is charging
	 */
	public boolean isBatteryCharging()
	{
		return _isBatteryCharging;
	}

	/**
	 * battery state of charge
	 *
	 * @return -1, if not available, otherwise the state of charge
	 */
	public double getBatterySoC()
	{
		return _batterySOC;
	}

	/**
	 * Message to User
	 *
	 * @return String message to user
	 */
	public String getMessageToUser()
	{
		return _messageToUser;
	}

	/**
	 * returns current special state
	 *
	 * @return special state
	 */
	public String getSpecialState()
	{
		return _specialState;
	}

	/**
	 * Safety state
	 *
	 * @return SafetyState
	 */
	public SafetyState getSafetyState()
	{
		return _safetyState;
	}

	/**
	 * Has the driving order paused
	 *
	 * @return navigation paused state
	 */
	public boolean isPaused()
	{
		return _paused;
	}

	/**
	 * compares two robot states; the battery state and the pose timestamp are compared with a tolerance, the pose approximately, the other values exactly
	 *
	 * @param other
	 *            the other robot state message to compare with instance of the class
	 * @return true, if equals
	 */
	public boolean stateEquals(RobotStateMessage other)
	{
		// A null state is never equal.
		if( other == null )
		{
			return false;
		}
		// This instance's pose quality, pose, velocity and message to user must be non-null. Only
		// SOC and pose timestamp use tolerances: SOC 0.5 and 0.5000005 differ by 5e-7 and still
		// count as equal.
		if( _currentPoseQuality.equals( other._currentPoseQuality ) &&
			_commandableState == other._commandableState &&
			_isBatteryCharging == other._isBatteryCharging &&
			Math.abs( _batterySOC - other._batterySOC ) < 0.000001 &&	// use epsilon for comparison
			_currentPose.approxEqualsMax( other._currentPose ) &&
			Math.abs( _currentPoseTimestamp - other._currentPoseTimestamp ) < 1e-11 &&	// use epsilon for comparison of double values
			_currentVelocity.equals( other._currentVelocity ) &&
			_mapId == other._mapId &&
			_messageToUser.equals( other._messageToUser ) &&
			_safetyState == other._safetyState &&
			_paused == other._paused )
		{
			return true;
		}
		return false;
	}

	/**
	 * separate compare of the robot info that is constant (or nearly constant) during runtime
	 *
	 * @param other
	 *            robot state message instance to compare with
	 * @return true, if equal
	 */
	public boolean stateExtEquals(RobotStateMessage other)
	{
		if( other == null )
		{
			return false;
		}
		// The host is compared null-safely on both sides. This instance's covariance matrix, load
		// checksum and special state must be non-null.
		if( _colliStatus == other._colliStatus &&
			_currentPoseCovMatrix.equals( other._currentPoseCovMatrix ) &&
			_loadInfoChecksum.equals( other._loadInfoChecksum )	&&
			( _host == other._host || ( _host != null && _host.equals( other._host ) ) ) &&
			_specialState.equals( other._specialState ) &&
			_natEnabled == other._natEnabled )
		{
			return true;
		}
		return false;
	}

	/**
	 * This is used to pass a new value to a non-public attribute. An instance of RobotStateMessage is copied and the new
	 * value is passed to the new instance.
	 *
	 * @param newSpecialState the newSpecialState to set
	 * @return the copy with the new special state
	 */
	public RobotStateMessage withSpecialState(String newSpecialState)
	{
		// The original stays unchanged. Apart from the special state, the copy shares every
		// reference with this instance.
		RobotStateMessage msg = new RobotStateMessage(this); // this is the current instance of RobotStateMessage
		msg._specialState = newSpecialState;

		return msg;
	}

	public boolean isNATEnabled()
	{
		return _natEnabled;
	}
}
