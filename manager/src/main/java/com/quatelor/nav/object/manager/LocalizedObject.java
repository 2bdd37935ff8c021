package com.quatelor.nav.object.manager;

import com.quatelor.nav.Pose;
import com.quatelor.nav.geometry.DetectionModel;

/**
 * A localized object, contains the detection model and its pose.
 */
public class LocalizedObject {
	private DetectionModel _obj;
	private Pose _pose;
	private int _mapId;
	
	/**
	 * Constructor
	 * 
	 * @param obj - the detection model.
	 * @param pose - the pose of the object.
	 * @param mapId - the id of the map to which the object belongs to.
	 */
	public LocalizedObject(DetectionModel obj, Pose pose, int mapId){
		// The model and pose are kept as given, with no null check or copy, so any later change by
		// the caller shows through the getters.
		_obj = obj;
		_pose = pose;
		_mapId = mapId;
	}
	
	/**
	 * 
	 * @return - the detection model of the object.
	 */
	public DetectionModel getDetectionModel(){
		return _obj;
	}
	
	/**
	 * 
	 * @return the pose of the object.
	 */
	public Pose getPose(){
		return _pose;
	}
	
	/**
	 * 
	 * @return the map id of the object.
	 */
	public int getMapId(){
		return _mapId;
	}
}
