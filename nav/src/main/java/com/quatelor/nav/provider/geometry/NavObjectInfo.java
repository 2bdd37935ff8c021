package com.quatelor.nav.provider.geometry;

import com.quatelor.math.geometry.ITransformation;
import com.quatelor.nav.Pose;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Information bean wraps all navigation specific information.
 * <br><br>
 * All layers of the following categories are combined to a {@link LayerGroup}.<br>
 * <br>
 * <nl>
 * <li>masking layers used for masking the scanned obstacles from the sensors</li>
 * <li>detection layers used for detection of objects and storing them in the layers of the cell</li>
 * <li>footprint layers used for planning the path and setting the safe regions</li>
 * <li>freespace layers used for preventing the AGV from unplanned regions</li>
 * <li>gui model layers used for the visualization of the object</li>
 * </nl>
 * 
 */
public class NavObjectInfo
{
	/**
	 * All values live in one attribute map. A missing entry means unset, because null values are
	 * never stored.
	 */
	public static final String KEY_TEMPLATE_NAME = "TEMPLATE_NAME";
	public static final String KEY_TEMPLATE_ID = "TEMPLATE_ID";
	static final String KEY_USER_DATA = "USER_DATA";
	/**
	 * Prefix for per-name user data. The name "color" is stored under
	 * "KEY_USER_ATTRIBUTE_DATA_color", which cannot match any fixed key here.
	 */
	static final String KEY_USER_ATTRIBUTE_DATA = "KEY_USER_ATTRIBUTE_DATA_";

	static final String KEY_MAX_CENTRIPETAL_FORCE = "maxCentripetalForce";
	static final String KEY_MAX_VELOCITY_TRANS = "maxVelocityTrans";
	static final String KEY_MAX_VELOCITY_ROT = "maxVelocityRot";
	static final String KEY_MAX_ACCELERATION_TRANS = "maxAccelerationTrans";
	static final String KEY_MAX_ACCELERATION_ROT = "maxAccelerationRot";
	static final String KEY_MAX_DECELERATION_TRANS = "maxDecelerationTrans";
	static final String KEY_MAX_DECELERATION_ROT = "maxDecelerationRot";

	public static final String KEY_GUI_MODEL = "guiModel";
	public static final String KEY_DETECTION_MODEL = "detectionModel";
	public static final String KEY_FREESPACE_MODEL = "freespaceModel";
	public static final String KEY_FOOTPRINT_MODEL = "footprintModel";
	public static final String KEY_MASKING_MODEL = "maskingModel";

	static final String KEY_HEIGHT = "height";

	public static final String KEY_APPROACH_POSES_MAP = "KEY_APPROACH_POSES_MAP";
	public static final String KEY_HITCH_POSES_MAP = "KEY_HITCH_POSES_MAP";

	/**
	 * Returned by getTemplateId when no id is stored, so a stored -1 reads the same as none.
	 */
	private static final int NO_TEMPLATE_ID = -1;

	/**
	 * Helper class to create a key: the user-key might clash with
	 * the convenience-method keys. with the use of a NavLoadInfoKey,
	 * all convenience-keys and self-created keys share a name
	 * space/key space.
	 */
	public final class NavLoadInfoKey
	{
		private final String _key;
		private final Class<?> _clazz;

		/**
		 * @param key
		 *            The plain user-defined key of the object in this object
		 *            info map
		 * @param clazz
		 *            the class of the object this info map is defined in
		 */
		private NavLoadInfoKey(String key, Class<?> clazz)
		{
			_key = key;
			_clazz = clazz;
		}

		/**
		 * Equality uses only the key text and the class, not the owning instance. Keys of two
		 * infos of the same class are therefore equal, which lets equals compare attribute maps.
		 */
		@Override
		public boolean equals(Object object)
		{
			if (this == object)
				return true;
			if (!(object instanceof NavLoadInfoKey))
				return false;
			NavLoadInfoKey o = (NavLoadInfoKey) object;
			if (!_key.equals(o._key))
				return false;
			if (!_clazz.equals(o._clazz))
				return false;
			return true;
		}

		@Override
		public int hashCode()
		{
			// Uses the same two fields as equals, keeping hashing consistent with equality.
			return _clazz.hashCode() * 31 + _key.hashCode();
		}

		/**
		 * @return the plain key which was put to the NavObjectInfo
		 */
		public String getPlainKey()
		{
			return _key;
		}

		@Override
		public String toString()
		{
			// Example: for class com.a.B, the key "com.a.B/size" prints as "size"; other keys
			// print unchanged.
			final String prefix = _clazz.getName() + "/";
			if (_key.startsWith(prefix))
			{
				return _key.substring(prefix.length());
			}
			return _key;
		}
	}

	/**
	 * Subclasses should write through setAttribute so that null still means removal.
	 */
	protected final Map<NavLoadInfoKey, Object> _attributes = new HashMap<NavLoadInfoKey, Object>();
	/**
	 * Created once on first use; being a view, it reflects later changes to the map.
	 */
	private Set<Map.Entry<NavLoadInfoKey, Object>> _attributesUnmodifiable = null;

	public NavObjectInfo()
	{
	}

	public NavObjectInfo(NavObjectInfo toClone)
	{
		// The setters are reused here, so values are validated again and a null source value
		// leaves its key absent.
		setMaxAccelerationTrans(toClone.getMaxAccelerationTrans());
		setMaxAccelerationRot(toClone.getMaxAccelerationRot());
		setMaxCentripetalForce(toClone.getMaxCentripetalForce());
		setMaxDecelerationTrans(toClone.getMaxDecelerationTrans());
		setMaxDecelerationRot(toClone.getMaxDecelerationRot());
		setMaxVelocityTrans(toClone.getMaxVelocityTrans());
		setMaxVelocityRot(toClone.getMaxVelocityRot());

		setTemplateName(toClone.getTemplateName());
		setUserData(toClone.getUserData());
		setHeight(toClone.getHeight());

		// Skipped when unset, so the copy also has no KEY_TEMPLATE_ID entry instead of a stored
		// -1.
		if (toClone.getTemplateId() != NO_TEMPLATE_ID)
		{
			setTemplateId(toClone.getTemplateId());
		}

		// Layer groups are copied layer by layer, so transforming the copy leaves the source's
		// layers where they are.
		setGuiLayers(toClone.getGuiLayers() == null ? null : new LayerGroup(
				toClone.getGuiLayers()));

		setLaserMaskingLayers(toClone.getLaserMaskingLayers() == null ? null
				: new LayerGroup(toClone.getLaserMaskingLayers()));
		setDetectionLayers(toClone.getDetectionLayers() == null ? null
				: new LayerGroup(toClone.getDetectionLayers()));
		setFootprintLayers(toClone.getFootprintLayers() == null ? null
				: new LayerGroup(toClone.getFootprintLayers()));
		setFreespaceLayers(toClone.getFreespaceLayers() == null ? null
				: new LayerGroup(toClone.getFreespaceLayers()));

		// Pose maps are copied at map level only; the lists and BindingPose objects are shared
		// with the source. User data values are shared too, and per-name user data is not copied.
		setApproachPosesMap(toClone.getApproachPosesMap() == null ? null
				: new HashMap<Integer, List<Pose>>(
						toClone.getApproachPosesMap()));
		setHitchPosesMap(toClone.getHitchPosesMap() == null ? null
				: new HashMap<Integer, List<BindingPose>>(
						toClone.getHitchPosesMap()));
	}

	/**
	 * validates the value not to be negative
	 */
	private void checkNotNegative(Double value, String valueName)
	{
		// Null passes as unset. NaN also passes, because comparisons with NaN are false.
		if (value != null && value < 0)
		{
			throw new IllegalArgumentException("the value '" + valueName
					+ "' must not be negative !");
		}
	}

	/**
	 * @param key
	 *            to calculate the NavLoadInfoKey with
	 * @return a new key for the given plain key
	 */
	private NavLoadInfoKey calculateKey(String key)
	{
		// Uses the runtime class, so a subclass instance keys its attributes apart from the base
		// class. Its attribute map never equals a base-class instance's map unless both are empty.
		return new NavLoadInfoKey(key, getClass());
	}

	/**
	 * @return the old value or null of there wasn't any value, see Map.put
	 */
	@SuppressWarnings("unchecked")
	protected <T> T setAttribute(String key, Object value)
	{
		// Null means remove, which keeps null values out of the map.
		if (value == null)
		{
			return removeAttribute(key);
		}
		// Unchecked cast: a caller expecting the wrong type fails with ClassCastException at its
		// own assignment.
		return (T) _attributes.put(calculateKey(key), value);
	}

	@SuppressWarnings("unchecked")
	private <T> T getAttribute(String key)
	{
		final NavLoadInfoKey nkey = calculateKey(key);
		return (T) _attributes.get(nkey);
	}

	public Set<Map.Entry<NavLoadInfoKey, Object>> getAttributes()
	{
		if (_attributesUnmodifiable == null)
		{
			_attributesUnmodifiable = Collections
					.unmodifiableSet(_attributes.entrySet());
		}
		return _attributesUnmodifiable;
	}

	/**
	 * @return null if there was no value
	 */
	@SuppressWarnings("unchecked")
	protected <T> T removeAttribute(String key)
	{
		final NavLoadInfoKey nkey = calculateKey(key);
		return (T) _attributes.remove(nkey);
	}

	/**
	 * @return true if there is currently a value associated by the given user
	 *         key
	 */
	public boolean hasAttribute(String key)
	{
		final NavLoadInfoKey nkey = calculateKey(key);
		return _attributes.containsKey(nkey);
	}

	protected void setTemplateName(String name)
	{
		// A null name removes the template name.
		setAttribute(KEY_TEMPLATE_NAME, name);
	}

	public String getTemplateName()
	{
		return getAttribute(KEY_TEMPLATE_NAME);
	}

	protected void setTemplateId(int id)
	{
		setAttribute(KEY_TEMPLATE_ID, id);
	}

	public int getTemplateId()
	{
		Object templateId = getAttribute(KEY_TEMPLATE_ID);

		// Only setTemplateId(int) writes this key, so the cast to Integer holds.
		return templateId == null ? NO_TEMPLATE_ID : ((Integer) templateId);
	}

	public void setHeight(Double height)
	{
	    setAttribute(KEY_HEIGHT, height);
	}

	public Double getHeight()
	{
		return getAttribute(KEY_HEIGHT);
	}

	public void setUserData(Object userData)
	{
		setAttribute(KEY_USER_DATA, userData);
	}

	public Object getUserData()
	{
		return getAttribute(KEY_USER_DATA);
	}

	/**
	 * sets a specific user data umder the given userAttributeName.
	 */
	public void setUserData(String userAttributeName, Object userData)
	{
		// A null value removes this user attribute only.
		setAttribute(KEY_USER_ATTRIBUTE_DATA + userAttributeName, userData);
	}

	/**
	 * returns the userData out of the not directly editable user attribute
	 * value collection
	 */
	public Object getUserData(String userAttributeName)
	{
		return getAttribute(KEY_USER_ATTRIBUTE_DATA + userAttributeName);
	}

	/**
	 * @return The maximum allowed centripetal force, or null if not set.
	 */
	public Double getMaxCentripetalForce()
	{
		return getAttribute(KEY_MAX_CENTRIPETAL_FORCE);
	}

	/**
	 * Set the maximum centripetal force. Must not be negative.
	 * 
	 * @see #getMaxAccelerationTrans()
	 * @see #getMaxAccelerationRot()
	 * @see #getMaxDecelerationTrans()
	 * @see #getMaxDecelerationRot()
	 * @see #getMaxVelocityTrans()
	 * @see #getMaxVelocityRot()
	 */
	public void setMaxCentripetalForce(Double maxCentripetalForce)
	{
		// This applies to all limit setters. Zero is allowed, and null clears the limit. A
		// negative value throws before anything is stored, so the old value stays.
		checkNotNegative(maxCentripetalForce, "maxCentripetalForce");
		setAttribute(KEY_MAX_CENTRIPETAL_FORCE, maxCentripetalForce);
	}

	/**
	 * @return The maximum allowed velocity (aka translational), or null if
	 *         not set.
	 */
	public Double getMaxVelocityTrans()
	{
		return getAttribute(KEY_MAX_VELOCITY_TRANS);
	}

	/**
	 * Set the maximum allowed velocity (aka translational). Must not be
	 * negative.
	 * 
	 * @see #getMaxAccelerationTrans()
	 * @see #getMaxAccelerationRot()
	 * @see #getMaxDecelerationTrans()
	 * @see #getMaxDecelerationRot()
	 * @see #getMaxVelocityRot()
	 * @see #getMaxCentripetalForce()
	 */
	public void setMaxVelocityTrans(Double maxVelocity)
	{
		checkNotNegative(maxVelocity, "maxVelocity");
		setAttribute(KEY_MAX_VELOCITY_TRANS, maxVelocity);
	}

	/**
	 * @return The maximum allowed velocity in rotation direction, or null if
	 *         not set.
	 */
	public Double getMaxVelocityRot()
	{
		return getAttribute(KEY_MAX_VELOCITY_ROT);
	}

	/**
	 * Set the maximum allowed velocity rotation. Must not be negative.
	 * 
	 * @see #getMaxAccelerationTrans()
	 * @see #getMaxAccelerationRot()
	 * @see #getMaxDecelerationTrans()
	 * @see #getMaxDecelerationRot()
	 * @see #getMaxVelocityTrans()
	 * @see #getMaxCentripetalForce()
	 */
	public void setMaxVelocityRot(Double maxVelocity)
	{
		checkNotNegative(maxVelocity, "maxVelocity");
		setAttribute(KEY_MAX_VELOCITY_ROT, maxVelocity);
	}

	/**
	 * @return The maximum allowed acceleration (translational), or null if
	 *         not set.
	 */
	public Double getMaxAccelerationTrans()
	{
		return getAttribute(KEY_MAX_ACCELERATION_TRANS);
	}

	/**
	 * Set the maximum allowed acceleration (aka translational). Must not be
	 * negative.
	 * 
	 * @see #getMaxAccelerationRot()
	 * @see #getMaxDecelerationTrans()
	 * @see #getMaxDecelerationRot()
	 * @see #getMaxVelocityTrans()
	 * @see #getMaxVelocityRot()
	 * @see #getMaxCentripetalForce()
	 */
	public void setMaxAccelerationTrans(Double maxAcceleration)
	{
		checkNotNegative(maxAcceleration, "maxAcceleration");
		setAttribute(KEY_MAX_ACCELERATION_TRANS, maxAcceleration);
	}

	/**
	 * @return The maximum allowed acceleration in rotation direction, or null
	 *         if not set.
	 */
	public Double getMaxAccelerationRot()
	{
		return getAttribute(KEY_MAX_ACCELERATION_ROT);
	}

	/**
	 * Set the maximum allowed acceleration rotation. Must not be negative.
	 * 
	 * @see #getMaxAccelerationTrans()
	 * @see #getMaxDecelerationTrans()
	 * @see #getMaxDecelerationRot()
	 * @see #getMaxVelocityTrans()
	 * @see #getMaxVelocityRot()
	 * @see #getMaxCentripetalForce()
	 */
	public void setMaxAccelerationRot(Double maxAcceleration)
	{
		checkNotNegative(maxAcceleration, "maxAcceleration");
		setAttribute(KEY_MAX_ACCELERATION_ROT, maxAcceleration);
	}

	/**
	 * @return The maximum allowed deceleration (translational), or null if
	 *         not set.
	 */
	public Double getMaxDecelerationTrans()
	{
		return getAttribute(KEY_MAX_DECELERATION_TRANS);
	}

	/**
	 * Set the maximum allowed deceleration (aka translational). Must not be
	 * negative.
	 * 
	 * @see #getMaxAccelerationTrans()
	 * @see #getMaxAccelerationRot()
	 * @see #getMaxDecelerationRot()
	 * @see #getMaxVelocityTrans()
	 * @see #getMaxVelocityRot()
	 * @see #getMaxCentripetalForce()
	 */
	public void setMaxDecelerationTrans(Double maxDeceleration)
	{
		checkNotNegative(maxDeceleration, "maxDeceleration");
		setAttribute(KEY_MAX_DECELERATION_TRANS, maxDeceleration);
	}

	/**
	 * @return The maximum allowed deceleration in rotation direction, or null
	 *         if not set.
	 */
	public Double getMaxDecelerationRot()
	{
		return getAttribute(KEY_MAX_DECELERATION_ROT);
	}

	/**
	 * Set the maximum allowed deceleration rotation. Must not be negative.
	 * 
	 * @see #getMaxAccelerationTrans()
	 * @see #getMaxAccelerationRot()
	 * @see #getMaxDecelerationTrans()
	 * @see #getMaxVelocityTrans()
	 * @see #getMaxVelocityRot()
	 * @see #getMaxCentripetalForce()
	 */
	public void setMaxDecelerationRot(Double maxDeceleration)
	{
		checkNotNegative(maxDeceleration, "maxDeceleration");
		setAttribute(KEY_MAX_DECELERATION_ROT, maxDeceleration);
	}

	public LayerGroup getGuiLayers()
	{
		// Returns the stored group itself, not a copy, so changing it changes this info. The same
		// holds for the other layer getters.
		return getAttribute(KEY_GUI_MODEL);
	}

	public void setGuiLayers(LayerGroup layers)
	{
		// Null removes the group; combine then uses only the other object's layers.
		setAttribute(KEY_GUI_MODEL, layers);
	}

	/**
	 * @return Layers for masking the laser data from the sensors
	 *         (mobile/fixed)
	 */
	public LayerGroup getLaserMaskingLayers()
	{
		return getAttribute(KEY_MASKING_MODEL);
	}

	/**
	 * Set all masking layers.
	 * It will be used for mask the sensor data during runtime.
	 */
	public void setLaserMaskingLayers(LayerGroup layers)
	{
		setAttribute(KEY_MASKING_MODEL, layers);
	}

    public LayerGroup getFootprintLayers()
    {
        return getAttribute(KEY_FOOTPRINT_MODEL);
    }

	public void setFootprintLayers(LayerGroup layers)
	{
		setAttribute(KEY_FOOTPRINT_MODEL, layers);
	}

	public LayerGroup getFreespaceLayers()
	{
		return getAttribute(KEY_FREESPACE_MODEL);
	}

    public void setFreespaceLayers(LayerGroup layers)
    {
        setAttribute(KEY_FREESPACE_MODEL, layers);
    }
	
	public LayerGroup getDetectionLayers()
	{
		return getAttribute(KEY_DETECTION_MODEL);
	}

	public void setDetectionLayers(LayerGroup layers)
	{
		setAttribute(KEY_DETECTION_MODEL, layers);
	}

	@SuppressWarnings("unchecked")
	public Map<Integer, List<Pose>> getApproachPosesMap()
	{
		// Null until a map is set; there is no default map.
		return getAttribute(KEY_APPROACH_POSES_MAP);
	}

	public void setApproachPosesMap(Map<Integer, List<Pose>> approachPoses)
	{
		setAttribute(KEY_APPROACH_POSES_MAP, approachPoses);
	}

	@SuppressWarnings("unchecked")
	public Map<Integer, List<BindingPose>> getHitchPosesMap()
	{
		return getAttribute(KEY_HITCH_POSES_MAP);
	}

	public void setHitchPosesMap(Map<Integer, List<BindingPose>> hitchPoses)
	{
		setAttribute(KEY_HITCH_POSES_MAP, hitchPoses);
	}

	/*
	 * Odometry (Approach) Pose / Hitch
	 */

	/**
	 * Add a list of approach poses for the given {@link AGV}
	 * type/definition.
	 * 
	 * @param robotTypeId
	 *            id of robot to be used for approaching {@link AGV} to
	 *            {@link Object}
	 * @param poses
	 *            pre-calculated list of poses
	 */
	public void putApproachPoses(int robotTypeId, List<Pose> poses)
	{
		// Writes into the stored map itself, so setApproachPosesMap must first have been given a
		// mutable map.
		getApproachPosesMap().put(robotTypeId, poses);
	}

	/**
	 * @return The approach poses for the given agvType/definition, or an
	 *         empty array if there are none.
	 */
	public Pose[] getApproachPoses(int robotTypeId)
	{
		// Same precondition as putApproachPoses.
		final List<Pose> poses = getApproachPosesMap().get(robotTypeId);
		if (poses == null)
		{
			return new Pose[0];
		}
		// Returns a new array, so changing it does not alter the stored list.
		return poses.toArray(new Pose[poses.size()]);
	}

	/**
	 * Add a list of hitch poses for the given {@link AGV}
	 * type/definition.
	 * 
	 * @param robotTypeId
	 *            id of robot to be used for approaching {@link AGV} to
	 *            {@link Object}
	 * @param poses
	 *            a list of hitching poses
	 */
	public void putHitchPoses(int robotTypeId, List<BindingPose> poses)
	{
		// Writes into the stored map; setHitchPosesMap must first have been given a mutable map.
		getHitchPosesMap().put(robotTypeId, poses);
	}

	/**
	 * @return Hitch poses for the {@link AGV}
	 */
	public List<BindingPose> getHitchPoses(int robotTypeId)
	{
		// Returns the stored list itself, or null for an unknown robot type.
		return getHitchPosesMap().get(robotTypeId);
	}

	/**
	 * @param robotTypeId
	 * @return New array containing the hitch navigation poses
	 */
	public Pose[] getHitchNavPoses(int robotTypeId)
	{
		// Unlike getApproachPoses, there is no empty fallback here; an entry for robotTypeId must
		// exist.
		final List<BindingPose> poses = getHitchPosesMap().get(robotTypeId);

		// Only the navigation poses are returned; the odometry offsets are dropped.
		final Pose[] ret = new Pose[poses.size()];
		int i = 0;
		for (BindingPose pose : poses)
		{
			ret[i++] = pose.getNavigationPose();
		}
		return ret;
	}

	/**
	 * @return all robot IDs of the hitch poses map
	 */
	public Set<Integer> getHitchPosesRobotDefinitions()
	{
		// Live key view of the stored map; removing an id here also removes its hitch poses.
		return getHitchPosesMap().keySet();
	}

	/**
	 * Combines the {@link AGV} speeds and the layer definitions
	 * 
	 * @param other
	 *            the (sub) object which must be attached to this object
	 * @param transformation
	 *            The transformation matrix from the overgiven other object to
	 *            this object frame.
	 */
	public NavObjectInfo combine(NavObjectInfo other,
			ITransformation transformation)
	{
		// Each limit becomes the stricter of the two, so 1.2 and 0.8 give 0.8. A limit unset on
		// both sides stays unset. Centripetal force, height, template, user data and pose maps are
		// not combined.
		if (getMinValue(getMaxAccelerationTrans(),
				other.getMaxAccelerationTrans()) != null)
		{
			setMaxAccelerationTrans(getMinValue(getMaxAccelerationTrans(),
					other.getMaxAccelerationTrans()));
		}
		if (getMinValue(getMaxAccelerationRot(),
				other.getMaxAccelerationRot()) != null)
		{
			setMaxAccelerationRot(getMinValue(getMaxAccelerationRot(),
					other.getMaxAccelerationRot()));
		}
		if (getMinValue(getMaxDecelerationTrans(),
				other.getMaxDecelerationTrans()) != null)
		{
			setMaxDecelerationTrans(getMinValue(getMaxDecelerationTrans(),
					other.getMaxDecelerationTrans()));
		}
		if (getMinValue(getMaxDecelerationRot(),
				other.getMaxDecelerationRot()) != null)
		{
			setMaxDecelerationRot(getMinValue(getMaxDecelerationRot(),
					other.getMaxDecelerationRot()));
		}
		if (getMinValue(getMaxVelocityTrans(),
				other.getMaxVelocityTrans()) != null)
		{
			setMaxVelocityTrans(getMinValue(getMaxVelocityTrans(),
					other.getMaxVelocityTrans()));
		}
		if (getMinValue(getMaxVelocityRot(), other.getMaxVelocityRot()) != null)
		{
			setMaxVelocityRot(getMinValue(getMaxVelocityRot(),
					other.getMaxVelocityRot()));
		}

		// This object's layers stay in its own frame; only the other object's layers are moved by
		// transformation. Mutates and returns this; other is only read.
		setGuiLayers(combineLayers(getGuiLayers(), other.getGuiLayers(),
				transformation));
		setLaserMaskingLayers(combineLayers(getLaserMaskingLayers(),
				other.getLaserMaskingLayers(), transformation));
		setDetectionLayers(combineLayers(getDetectionLayers(),
				other.getDetectionLayers(), transformation));
		setFreespaceLayers(combineLayers(getFreespaceLayers(),
				other.getFreespaceLayers(), transformation));
		setFootprintLayers(combineLayers(getFootprintLayers(),
				other.getFootprintLayers(), transformation));
		return this;
	}

	/**
	 * Null means no limit, so the other value wins; the result is null only when both are null.
	 */
	private Double getMinValue(Double o1, Double o2)
	{
		if (o1 == null)
		{
			return o2;
		}
		if (o2 == null)
		{
			return o1;
		}
		return Math.min(o1.doubleValue(), o2.doubleValue());
	}

	private LayerGroup combineLayers(LayerGroup lg1, LayerGroup lg2,
			ITransformation transformation)
	{
		// When both groups are missing, the result is null and the setter removes the key.
		if (lg1 == null && lg2 == null)
		{
			return null;
		}
		if (lg1 == null)
		{
			// Cloned before transforming so that the other object's layers are not moved.
			final LayerGroup lg2Clone = new LayerGroup(lg2);
			lg2Clone.transform(transformation);
			return lg2Clone;
		}
		if (lg2 == null)
		{
			// Copied even when nothing is added, so this info never shares a group with its input.
			return new LayerGroup(lg1);
		}

		// This object's layers come first, then the transformed layers of other.
		final LayerGroup lg = new LayerGroup(lg1);
		final LayerGroup lg2Clone = new LayerGroup(lg2);
		lg2Clone.transform(transformation);
		lg.addAll(lg2Clone);
		return lg;
	}

	@Override
	public int hashCode()
	{
		// Only the attribute map counts. Mutable values such as layer groups change the hash when
		// they change.
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result
				+ ((_attributes == null) ? 0 : _attributes.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Values are compared with their own equals; LayerGroup compares layer by layer through
		// Layer.equals.
		if (!(obj instanceof NavObjectInfo))
			return false;
		if (!_attributes.equals(((NavObjectInfo) obj)._attributes))
		{
			return false;
		}
		return true;
	}

}
