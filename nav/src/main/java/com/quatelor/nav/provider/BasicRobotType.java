package com.quatelor.nav.provider;

import com.quatelor.geometry.SpatialForm;
import com.quatelor.math.geometry.Vector3D;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.robot.DriveType;
import com.quatelor.nav.robot.MobileRobotType;

/**
 * Representation of a mobile robot type. This is a value object which knows about its specific
 * properties and provides information by getters.<br/>
 * <br/>
 * This class is a blueprint for all hardware specific data. A {@link BasicRobotType RobotType}
 * can be initialized by one of the constructor methods.
 */
public final class BasicRobotType implements MobileRobotType
{
	/**
	 * All fields are final and there are no setters; getters hand back the stored references
	 * without copying them.
	 */
	private final int _id;
	private final String _name;
	private final SpatialForm _shape;
	private final String _shapeStr;
	private final double _height;
	private final double _mass;
	private final Vector3D _centerOfMass;
	private final DriveType _driveType;
	private final double _maxV;
	private final TupleSE2 _maxVel;
	private final TupleSE2 _maxAcc;
	private final TupleSE2 _maxDec;
	private final TupleSE2 _odoCenterOffset;

	/**
	 * Create a BasicRobotType with the given id and an empty name.
	 * <p/>
	 * <strong>Only to be used in the context of the NavInterface and for testing!!</strong>
	 * <p/>
	 * All other parameters are set to empty or zero values.
	 *
	 * @param typeId
	 */
	public BasicRobotType(int typeId)
	{
		// Chains to the two-argument constructor, so the name is the empty string rather than
		// null.
		this(typeId, "");
	}

	/**
	 * Create a BasicRobotType with id and name.<br/>
	 * <p/>
	 * <strong>Only to be used in the context of the NavInterface!!</strong>
	 * <p/>
	 * <p/>
	 * other parameters are set to:
	 * - Type: HOLONOMIC
	 * - maximum linear velocity: 0.0 m/s
	 * - mass: 0.0 kg
	 * - center of mass: zero vector
	 * - all other: empty value objects or zero values
	 *
	 * @param typeId
	 * @param typeName
	 */
	public BasicRobotType(int typeId,
	                      String typeName)
	{
		// Each call creates its own TupleSE2 and SpatialForm instances, so default types never
		// share these objects; the shape string is empty too.
		this(typeId, typeName, 0.0, DriveType.HOLONOMIC, 0.0, new TupleSE2(),
				new TupleSE2(), new TupleSE2(), new SpatialForm(), "", 0.0, new TupleSE2(),
				Vector3D.ZERO);
	}

	/**
	 * Create a BasicRobotType with all parameters except the Shape String.
	 * The shape string is left empty.
	 * <p/>
	 * <p/>
	 * <p/>
	 * <strong>Only to be used in the context of the NavInterface!!</strong>
	 * <p/>
	 *
	 * @param typeId          id of the type
	 * @param typeName        Name of the type
	 * @param mass            weight in kg
	 * @param driveType       {@link com.quatelor.nav.robot}
	 * @param maxV            maximum velocity of the robot
	 * @param maxVelocity     list of maximum translational, positive angular and negative angular
	 *                        velocity
	 * @param maxAcceleration list of maximum translational, positive angular and negative angular
	 *                        acceleration
	 * @param maxDeceleration list of maximum translational, positive angular and negative angular
	 *                        deceleration
	 * @param shape           spatialForm object
	 * @param height          robot height
	 * @param odoCenterOffset displacement of the odoCenter
	 * @param massCenterOffset offset of the center of mass
	 */
	public BasicRobotType(int typeId,
	                      String typeName,
	                      double mass,
	                      DriveType driveType,
	                      double maxV,
	                      TupleSE2 maxVelocity,
	                      TupleSE2 maxAcceleration,
	                      TupleSE2 maxDeceleration,
	                      SpatialForm shape,
	                      double height,
	                      TupleSE2 odoCenterOffset,
	                      Vector3D massCenterOffset)
	{
		// Delegates with an empty shape string; in the full constructor shapeStr sits between
		// shape and height, so argument order matters when editing this call.
		this(typeId, typeName, mass, driveType, maxV, maxVelocity, maxAcceleration,
				maxDeceleration, shape, "", height, odoCenterOffset, massCenterOffset);
	}

	/**
	 * Create a BasicRobotType with all parameters.<br/>
	 * <p/>
	 * <strong>Only to be used in the context of the NavInterface!!</strong><br/>
	 * <br/>
	 *
	 * @param typeId          id of the type
	 * @param typeName        Name of the type
	 * @param mass            weight in kg
	 * @param driveType       {@link com.quatelor.nav.robot}
	 * @param maxV            maximum velocity of the robot
	 * @param maxVelocity     list of maximum translational, positive angular and negative angular
	 *                        velocity
	 * @param maxAcceleration list of maximum translational, positive angular and negative angular
	 *                        acceleration
	 * @param maxDeceleration list of maximum translational, positive angular and negative angular
	 *                        deceleration
	 * @param shape           spatialForm object
	 * @param shapeStr        shape string
	 * @param height          robot height
	 * @param odoCenterOffset displacement of the odoCenter
	 * @param massCenterOffset offset of the center of mass
	 */
	public BasicRobotType(int typeId,
	                      String typeName,
	                      double mass,
	                      DriveType driveType,
	                      double maxV,
	                      TupleSE2 maxVelocity,
	                      TupleSE2 maxAcceleration,
	                      TupleSE2 maxDeceleration,
	                      SpatialForm shape,
	                      String shapeStr,
	                      double height,
	                      TupleSE2 odoCenterOffset,
	                      Vector3D massCenterOffset)
	{
		// No argument is checked; nulls, negative masses and zero limits are stored as given and
		// returned unchanged by the getters.
		_id = typeId;
		_name = typeName;
		_mass = mass;
		_driveType = driveType;
		_maxV = maxV;
		_maxVel = maxVelocity;
		_maxAcc = maxAcceleration;
		_maxDec = maxDeceleration;
		_shape = shape;
		_shapeStr = shapeStr;
		_height = height;
		_odoCenterOffset = odoCenterOffset;
		_centerOfMass = massCenterOffset;
	}

	public int getId()
	{
		return _id;
	}

	public String getName()
	{
		return _name;
	}

	public SpatialForm getShape()
	{
		return _shape;
	}

	public String getShapeStr()
	{
		return _shapeStr;
	}

	public double getHeight()
	{
		return _height;
	}

	public double getMass()
	{
		return _mass;
	}

	/**
	 * @return the cog
	 */
	public Vector3D getCenterOfMass()
	{
		return _centerOfMass;
	}

	public DriveType getDriveType()
	{
		return _driveType;
	}

	/**
	 * @return the maxV
	 */
	public double getMaxV()
	{
		// maxV is stored apart from the velocity tuple and nothing checks the two against each
		// other.
		return _maxV;
	}

	/**
	 * @return the maxVel
	 */
	public TupleSE2 getMaxVelocity()
	{
		return _maxVel;
	}

	/**
	 * @return the maxAcc
	 */
	public TupleSE2 getMaxAcceleration()
	{
		return _maxAcc;
	}

	/**
	 * @return the maxDec
	 */
	public TupleSE2 getMaxDeceleration()
	{
		return _maxDec;
	}

	public TupleSE2 getCenterOfOdometry()
	{
		return _odoCenterOffset;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null)
		{
			return false;
		}
		// The class is final, so instanceof admits no subclass and equals stays symmetric.
		if (!(o instanceof BasicRobotType))
		{
			return false;
		}
		BasicRobotType other = (BasicRobotType)o;
		// Equality rests on the id alone, so two types with the same id but different names,
		// shapes or limits are equal.
		if (_id == other.getId())
		{
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Hashes only the id to stay consistent with equals; for id 7 the result is 31 * 1 + 7 =
		// 38.
		result = prime * result + _id;
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// String.valueOf keeps a null name from throwing, so a type with id 7 and no name prints
		// as null(7).
		return new StringBuilder(String.valueOf(_name)).append("(").append(_id).append(")").toString();
	}

}
