/*
 * Supplies localized text for graph property labels in two ways: through public static String
 * fields, and through getString, which searches a list of ResourceBundles. When the class loads,
 * Eclipse NLS fills the fields once from the messages bundle. The static block then registers that
 * same bundle as the first list entry, so bundles added later through addBundle are searched after
 * it. Added bundles never change the fields; only getString sees them. The field names follow the
 * Prefix_DisplayInformation_name and Prefix_Part_desc shape built from the MessageConst segments.
 */
package com.quatelor.nav.fleet.graph.properties.lang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so that initializeMessages can assign the fields below by reflection; they must stay
 * public, static and non-final for that to work.
 */
public final class Messages extends NLS {
	
	
	/**
	 * A single base name feeds both NLS and ResourceBundle.getBundle, so the field values and the
	 * first bundle getString searches come from the same properties resource.
	 */
	private static final String BUNDLE_NAME = "com.quatelor.nav.fleet.graph.properties.lang.messages";
	
	/**
	 * Search order for getString is insertion order, and the built-in bundle is always inserted
	 * first by the static block.
	 */
	private static final Collection<ResourceBundle> BUNDLES = new ArrayList<ResourceBundle>();
	
	/**
	 * Appends to the end of the search list, so a new bundle can only supply keys that no earlier
	 * bundle contains; it cannot override an existing key.
	 */
	public static void addBundle(ResourceBundle bundle) {
		BUNDLES.add(bundle);
	}

	/**
	 * Based on {@link ResourceBundle}: Tries to find resource in all included {@link #BUNDLES}.
	 * @return <code>key</code> if no bundle contains resource with matching key!
	 */
	public static String getString(String key) {
		// Walks bundles in the order they were added and stops at the first hit. For example, if
		// the default bundle and an added one both define EdgeWeight_Weight_name, the default
		// bundle's value is returned.
		for (ResourceBundle resourceBundle : BUNDLES) {
			// Checking containsKey first avoids the MissingResourceException that
			// ResourceBundle.getString throws for an absent key; a null key makes containsKey
			// throw NullPointerException.
			if (resourceBundle.containsKey(key)) {
				return resourceBundle.getString(key);
			}
		}
		
		// Falling back to the key itself means a missing entry shows up as its raw key, e.g.
		// getString("NodeName_Name_name") yields "NodeName_Name_name" when no bundle has it,
		// rather than null or an exception.
		return key;
	}
	
	/**
	 * Only static members are used, so there is nothing to construct.
	 */
	private Messages() {
		// do not instantiate
	}
	
	static {
		// Must run before any field is read. Textual order matters here: BUNDLES is declared above
		// this block, so it is already a list when addBundle runs below it; if the block came
		// first, addBundle would see null.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	    // If the bundle cannot be found, getBundle throws MissingResourceException, and class
	    // initialization of Messages fails.
	    addBundle(ResourceBundle.getBundle(BUNDLE_NAME));
	}
	
	/*
	 * corresponding string versions of NLS parameters
	 */
	public static String AbstractEdgeMotionProperty_LineOris;
	/**
	 * Each field is filled from the bundle entry whose key equals the field name exactly, so
	 * renaming a field also requires renaming its properties key.
	 */
	public static String AbstractEdgeMotionProperty_GoalOris;
	public static String AbstractRecoverProperty_deltaOrient;
	public static String AbstractRecoverProperty_recDist;
	public static String AbstractRecoverProperty_rotDist;
	public static String AbstractRecoverProperty_transDist;
	/**
	 * The DisplayInformation name and desc pairs give a property group's overall title and
	 * tooltip-style text. The other _name and _desc pairs label single values within that group.
	 */
	public static String EdgeAction_DisplayInformation_name;
	public static String EdgeAction_DisplayInformation_desc;
	public static String EdgeAction_ActionID_name;
	public static String EdgeAction_ActionID_desc;
	public static String EdgeAction_GoalOris_name;
	public static String EdgeAction_GoalOris_desc;
	public static String EdgeAction_LineOris_name;
	public static String EdgeAction_LineOris_desc;
	/**
	 * A bare key without a _name or _desc suffix is a separate entry from the suffixed pair beside
	 * it, and it needs its own line in the bundle.
	 */
	public static String EdgeAction_Cost;
	public static String EdgeAction_Cost_name;
	public static String EdgeAction_Cost_desc;
	public static String EdgeAction_Id;
	public static String EdgeBlendingCart_DisplayInformation_name;
	public static String EdgeBlendingCart_DisplayInformation_desc;
	public static String EdgeBlendingCart_BlendingCart_name;
	public static String EdgeBlendingCart_BlendingCart_desc;
	public static String EdgeLength_DisplayInformation_name;
	public static String EdgeLength_DisplayInformation_desc;
	public static String EdgeLength_Length_name;
	public static String EdgeLength_Length_desc;
	public static String EdgeMaxAccelerationAbs_DisplayInformation_name;
	public static String EdgeMaxAccelerationAbs_DisplayInformation_desc;
	public static String EdgeMaxAccelerationAbs_MaxTransX_name;
	public static String EdgeMaxAccelerationAbs_MaxTransX_desc;
	public static String EdgeMaxAccelerationAbs_MaxTransY_name;
	public static String EdgeMaxAccelerationAbs_MaxTransY_desc;
	public static String EdgeMaxAccelerationAbs_RotationDeg_name;
	public static String EdgeMaxAccelerationAbs_RotationDeg_desc;
	public static String EdgeMaxDecelerationAbs_DisplayInformation_name;
	public static String EdgeMaxDecelerationAbs_DisplayInformation_desc;
	public static String EdgeMaxDecelerationAbs_MaxTransX_name;
	public static String EdgeMaxDecelerationAbs_MaxTransX_desc;
	public static String EdgeMaxDecelerationAbs_MaxTransY_name;
	public static String EdgeMaxDecelerationAbs_MaxTransY_desc;
	public static String EdgeMaxDecelerationAbs_RotationDeg_name;
	public static String EdgeMaxDecelerationAbs_RotationDeg_desc;
	public static String EdgeMaxVelocityAbs_DisplayInformation_name;
	public static String EdgeMaxVelocityAbs_DisplayInformation_desc;
	public static String EdgeMaxVelocityAbs_MaxTransX_name;
	public static String EdgeMaxVelocityAbs_MaxTransX_desc;
	public static String EdgeMaxVelocityAbs_MaxTransY_name;
	public static String EdgeMaxVelocityAbs_MaxTransY_desc;
	public static String EdgeMaxVelocityAbs_RotationDeg_name;
	public static String EdgeMaxVelocityAbs_RotationDeg_desc;
	public static String EdgePathRecover_DisplayInformation_name;
	public static String EdgePathRecover_DisplayInformation_desc;
	public static String EdgePathRecover_MaxDistTransM_name;
	public static String EdgePathRecover_MaxDistTransM_desc;
	public static String EdgePathRecover_MaxDistRotDeg_name;
	public static String EdgePathRecover_MaxDistRotDeg_desc;
	public static String EdgePathRecover_MaxRecoveredDistM_name;
	public static String EdgePathRecover_MaxRecoveredDistM_desc;
	public static String EdgePathRecover_MaxDeltaOrientationDeg_name;
	public static String EdgePathRecover_MaxDeltaOrientationDeg_desc;
	public static String EdgeWeight_DisplayInformation_name;
	public static String EdgeWeight_DisplayInformation_desc;
	public static String EdgeWeight_Weight_name;
	public static String EdgeWeight_Weight_desc;
	public static String MaxAcceleration_DisplayInformation_name;
	public static String MaxAcceleration_DisplayInformation_desc;
	public static String MaxAcceleration_MaxAcceleration_name;
	public static String MaxAcceleration_MaxAcceleration_desc;
	public static String MaxDeceleration_DisplayInformation_name;
	public static String MaxDeceleration_DisplayInformation_desc;
	public static String MaxDeceleration_MaxDeceleration_name;
	public static String MaxDeceleration_MaxDeceleration_desc;
	public static String MaxVelocity_DisplayInformation_name;
	public static String MaxVelocity_DisplayInformation_desc;
	public static String MaxVelocity_MaxVelocity_name;
	public static String MaxVelocity_MaxVelocity_desc;
	public static String NodeAccuracy_DisplayInformation_name;
	public static String NodeAccuracy_DisplayInformation_desc;
	public static String NodeAccuracy_Accuracy_name;
	public static String NodeAccuracy_Accuracy_desc;
	public static String NodeAction_DisplayInformation_name;
	public static String NodeAction_DisplayInformation_desc;
	public static String NodeAction_ActionID_name;
	public static String NodeAction_ActionID_desc;
	/**
	 * The _abbreviation suffix is a third variant next to name and desc; MessageConst has no
	 * segment for it, so keys using it are spelled out in full.
	 */
	public static String NodeAction_ActionID_abbreviation;
	public static String NodeAction_RestrictedAreaShape_name;
	public static String NodeAction_RestrictedAreaShape_desc;
	public static String NodeAction_RestrictedAreaShape_abbreviation;
	/**
	 * Single-key entries like this one carry the whole label in one string, with no name and desc
	 * split.
	 */
	public static String NodeAllowRotation_allowRotation;
	public static String NodeAllowRotation_DisplayInformation_name;
	public static String NodeAllowRotation_DisplayInformation_desc;
	public static String NodeDescription_DisplayInformation_name;
	public static String NodeDescription_DisplayInformation_desc;
	public static String NodeDescription_Description_name;
	public static String NodeDescription_Description_desc;
	public static String NodeLocations_DisplayInformation_name;
	public static String NodeLocations_DisplayInformation_desc;
	public static String NodeLocations_LocationIdString_name;
	public static String NodeLocations_LocationIdString_desc;
	public static String NodeName_DisplayInformation_name;
	public static String NodeName_DisplayInformation_desc;
	public static String NodeName_Name_name;
	public static String NodeName_Name_desc;
	public static String NodeMaxAccelerationAbs_DisplayInformation_name;
	public static String NodeMaxAccelerationAbs_DisplayInformation_desc;
	public static String NodeMaxAccelerationAbs_RotationDeg_name;
	public static String NodeMaxAccelerationAbs_RotationDeg_desc;
	public static String NodeMaxDecelerationAbs_DisplayInformation_name;
	public static String NodeMaxDecelerationAbs_DisplayInformation_desc;
	public static String NodeMaxDecelerationAbs_RotationDeg_name;
	public static String NodeMaxDecelerationAbs_RotationDeg_desc;
	public static String NodeMaxVelocityAbs_DisplayInformation_name;
	public static String NodeMaxVelocityAbs_DisplayInformation_desc;
	public static String NodeMaxVelocityAbs_RotationDeg_name;
	public static String NodeMaxVelocityAbs_RotationDeg_desc;
	public static String NodePosition_DisplayInformation_name;
	public static String NodePosition_DisplayInformation_desc;
	public static String NodePosition_X_name;
	public static String NodePosition_X_desc;
	public static String NodePosition_Y_name;
	public static String NodePosition_Y_desc;
	public static String NodeStartPoseRecover_DisplayInformation_name;
	public static String NodeStartPoseRecover_DisplayInformation_desc;
	public static String NodeStartPoseRecover_MaxDistTransM_name;
	public static String NodeStartPoseRecover_MaxDistTransM_desc;
	public static String NodeStartPoseRecover_MaxDistRotDeg_name;
	public static String NodeStartPoseRecover_MaxDistRotDeg_desc;
	public static String NodeTransitOrientations_DisplayInformation_name;
	public static String NodeTransitOrientations_DisplayInformation_desc;
	public static String NodeTransitOrientations_TransitOrientationsStr_name;
	public static String NodeTransitOrientations_TransitOrientationsStr_desc;
	public static String Restriction_DisplayInformation_name;
	public static String Restriction_DisplayInformation_desc;
	/**
	 * Restriction has a display pair and one bare label, so it does not follow the per-part name
	 * and desc pattern.
	 */
	public static String Restriction_forbidden;	
	public static String CustomUserData_DisplayInformation_name;	
	public static String CustomUserData_DisplayInformation_desc;
	/**
	 * Only a name field is declared for this part, so any desc text with this prefix is reachable
	 * only through getString.
	 */
	public static String CustomUserData_CustomUserData_name;
	public static String WaitingZone_DisplayInformation_name;
	public static String WaitingZone_DisplayInformation_desc;
	public static String WaitingZone_WaitingNodes_name;
	public static String WaitingZone_WaitingNodes_desc;
	public static String WaitingZone_EstimatedLengthOfStay_name;
	public static String WaitingZone_EstimatedLengthOfStay_desc;
	public static String GraphTransition_DisplayInformation_name;
	public static String GraphTransition_DisplayInformation_desc;	
	/**
	 * GraphTransition mixes bare labels such as Graph, Node, rotation and TransitionTo with name
	 * and desc pairs for its editable parts. Each bare label needs its own bundle key.
	 */
	public static String GraphTransition_Graph;
	public static String GraphTransition_GraphId_name;
	public static String GraphTransition_GraphId_desc;
	public static String GraphTransition_Node;	
	public static String GraphTransition_NodeId_name;
	public static String GraphTransition_NodeId_desc;
	public static String GraphTransition_RotationDeg_name;
	public static String GraphTransition_RotationDeg_desc;
	public static String GraphTransition_PoseSigma_name;
	public static String GraphTransition_PoseSigma_desc;
	/**
	 * The lowercase segment is kept as written; keys are case-sensitive, so the bundle entry must
	 * match this exact spelling.
	 */
	public static String GraphTransition_rotation;
	public static String GraphTransition_TransitionTo;
	
}
