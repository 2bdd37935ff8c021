package com.quatelor.nav.provider.geometry;

import com.quatelor.geometry.SpatialObject;

/**
 * 
 * This class wraps the default {@link SpatialObject} and adds the ability 
 * to attach a {@link NavObjectInfo} to a {@link SpatialObject}. It is possible to 
 * add attributes for navigation / freespace / docking behavior.
 * 
 */
public class NavSpatialObject extends SpatialObject 
{
    /**
     * Both class names form the tag key, which keeps it apart from other tags on the same object.
     */
    private static final String LOAD_INFO_TAG_KEY = NavSpatialObject.class.getName() + "/" + NavObjectInfo.class.getName();

    /**
     * attaches the given navigation info to the given object as a tag
     */
    public static void setNavObjectInfo(SpatialObject object, NavObjectInfo navObjectInfo)
    {
        // Works on any SpatialObject, not only on a NavSpatialObject.
        object.setTag(LOAD_INFO_TAG_KEY, navObjectInfo);
    }
    
    public static NavObjectInfo getNavObjectInfo(SpatialObject object)
    {
        // Throws ClassCastException if the tag under this key holds another type.
        return (NavObjectInfo) object.getTag(LOAD_INFO_TAG_KEY);
    }
        
    /**
     * creates a new object with the given name
     */
    public NavSpatialObject(String name)
    {
        super(name);
    }

	/**
	 * Sets an navigation specific information to this object.
	 */
	public void setNavObjectInfo(NavObjectInfo navObjectInfo)
	{
		// Delegates to the static form, so both variants store under the same tag.
		setNavObjectInfo(this, navObjectInfo);
	}
    
	/**
	 * Get the Nav info for this object
	 */
    public NavObjectInfo getNavObjectInfo()
    {
        return getNavObjectInfo(this);
    }
}
