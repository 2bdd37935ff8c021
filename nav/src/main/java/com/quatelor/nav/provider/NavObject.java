/*
 * Immutable value holding an object's id, XML description, pose and the id of the map it belongs
 * to. The constructor stores the arguments as given without checks, and the getters return them
 * unchanged.
 */
package com.quatelor.nav.provider;

import com.quatelor.nav.Pose;

import java.io.Serializable;

public class NavObject implements Serializable {

	private static final long serialVersionUID = 1114898260141811932L;

	private final int _id;

	private final String _objectXML;

	private final Pose _pose;

	private final int _mapId;

	/**
	 * Create a NavObject instance.
	 * 
	 * @param id
	 *            int
	 * @param objectXML
	 *            String
	 * @param pose
	 *            Pose
	 * @param mapId
	 *            int
	 * 
	 */
	public NavObject(final int id, final String objectXML, final Pose pose, final int mapId) {
		this._id = id;
		this._objectXML = objectXML;
		this._pose = pose;
		this._mapId = mapId;
	}

	public int getId() {
		return _id;
	}

	public String getObjectXML() {
		return _objectXML;
	}

	public Pose getPose() {
		return _pose;
	}

	public int getMapId() {
		return _mapId;
	}
}
