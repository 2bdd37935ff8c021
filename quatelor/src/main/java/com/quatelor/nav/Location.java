package com.quatelor.nav;

import com.quatelor.parameters.IParameter;

import java.io.Serializable;

/**
 * Represents a predefined location within a map.
 */
public class Location implements IParameter, Serializable {

	private static final long serialVersionUID = -7235011902867969737L;
	
	private final int _locId;
	private final int _mapId;
	private final String _locName;
	private final Pose _locPose;
	
	private final int _robotTypeId;
	
	/**
	 * Name and pose must not be null because hashCode, equals and toString dereference them
	 * without checks.
	 */
	public Location(int locId, int mapId, String locName, Pose locPose, int robotTypeId) {
		if (locName == null) {
			throw new IllegalArgumentException("locName must not be null");
		}
		if (locPose == null) {
			throw new IllegalArgumentException("locPose must not be null");
		}
		_locId = locId;
		_mapId = mapId;
		_locName = locName;
		_locPose = locPose;
		_robotTypeId = robotTypeId;
	}
	
	/**
	 * Copy constructor.
	 * @param loc the location to copy
	 */
	public Location(Location loc) {
		this(loc.getId(), loc.getMapId(), loc.getName(), loc.getPose(), loc.getRobotTypeId());
	}
	
	/**
	 * Creates a new location with the same data but with a different pose.
	 * @param pose the pose
	 * @return the Location
	 */
	public Location withPose(Pose pose) {
		// A null pose is rejected by the constructor with IllegalArgumentException, and this
		// instance stays unchanged.
		return new Location(getId(), getMapId(), getName(), pose, getRobotTypeId());
	}
	
	/**
	 * Gets the id of this location.
	 * @return the id
	 */
	public int getId() {
		return _locId;
	}
	
	/**
	 * Gets the name of this location.
	 * @return the name
	 */
	public String getName() {
		return _locName;
	}
	
	/**
	 * Gets the id of the map containing this location.
	 * @return the map id
	 */
	public int getMapId() {
		return _mapId;
	}
	
	/**
	 * Gets the pose of this location in the map.
	 * @return the pose
	 */
	public Pose getPose() {
		return _locPose;
	}
	
	/**
	 * Checks if this location has sensor data, i.e. a robot type is associated.
	 * @return <c>true</c> if the robot type id is not -1
	 */
	public boolean hasSensorData() {
		// A robot type id of -1 marks a location without sensor data; any other value, including
		// 0, counts as having it.
		return _robotTypeId != -1;
	}
	
	/**
	 * Gets the type of the robot associated with this location.
	 * @return the id of the robot type, or -1 if none is associated
	 */
	public int getRobotTypeId() {
		return _robotTypeId;
	}
	
	@Override
	public int hashCode() {
		// Uses the same five fields as equals, so equal locations always produce equal hash codes.
		final int prime = 31;
		int result = 1;
		result = prime * result + _locId;
		result = prime * result + _locName.hashCode();
		result = prime * result + _locPose.hashCode();
		result = prime * result + _mapId;
		result = prime * result + _robotTypeId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Uses instanceof, so an instance of a subclass can compare equal to a plain Location.
		if (!(obj instanceof Location)) {
			return false;
		}
		Location other = (Location) obj;
		if (_locId == other._locId && _locName.equals(other._locName) && _locPose.equals(other._locPose) &&
			_mapId == other._mapId && _robotTypeId == other._robotTypeId) {
			return true;
		}
		return false;
	}
	
	@Override
	public IParameter copy() {
		return this; // all fields are final, so sharing this object is safe
	}
	
	@Override
	public String toString() {
		return new StringBuilder("NavigationLocation(locationid = ").append(_locId)
				.append(", mapid = ").append(_mapId).append(", name = ").append(_locName)
				.append(", sensor data = ").append(hasSensorData()).append(", posx = ")
				.append(_locPose.getX()).append(", posy = ").append(_locPose.getY())
				.append(", postheta = ").append(_locPose.getTheta()).append(")").toString();
	}

}
