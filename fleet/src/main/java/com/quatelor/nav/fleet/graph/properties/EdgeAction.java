package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.Pose;
import com.quatelor.nav.fleet.graph.properties.lang.Messages;
import com.quatelor.nav.geometry.BlendingContext;
import com.quatelor.nav.geometry.BlendingDiscretizationInfo;
import com.quatelor.nav.robot.DriveType;

/**
 * This class represents an action edge. See {@link EdgeMotion} for details.
 */
public class EdgeAction extends AbstractEdgeMotionProperty implements EdgeMotion {
	
	private static final long serialVersionUID = 2994071852165774200L;

	/**
	 * These annotations drive copying in DefaultPropertyHolder.clone through the matching get/set
	 * accessors.
	 */
	@EditableParameter(accessorName = "ActionID")
	private String _id = "";

	/**
	 * This field and the next are never read here. They carry the annotation so that GoalOris and
	 * LineOris are copied through their accessors.
	 */
	@EditableParameter(accessorName = "GoalOris")
	private String _dummyGoalOris = null;

	@EditableParameter(accessorName = "LineOris")
	private String _dummyLineOris = null;
	
	@EditableParameter(accessorName = "Cost", range = "[0.0;Infinity[", defaultValue = "0.0")
	private Double _cost = 0.0;
	
	/**
	 * Instantiates a new action edge.
	 */
	public EdgeAction() {
		// Needed for reflection, don't remove!
	}
	
	/**
	 * Instantiates a new action edge.
	 * 
	 * @param id ID of action edge.
	 */
	public EdgeAction(String id) {
		_id = id;
	}
	
	/**
	 * @return Get ID of action edge.
	 */
	public String getActionID() {
		return _id;
	}

	/**
	 * @param id Set ID of action edge.
	 */
	public void setActionID(String id) {
		_id = id;
		fireChanged();
	}

	@Override
	public boolean isRotationAllowed() {
		return true;
	}
	
	@Override
	public boolean isRecoverable() {
		return false;
	}
	
	@Override
	public boolean isReachableOrientation(double startOri, double goalOri, double edgeAngle, double allowedOriDelta, DriveType drive) {
		return true;
	}

	@Override
	public boolean isBlendingSupported() {
		return false;
	}
	
	@Override
	public boolean blocksCompleteEdge() {
		return true;
	}

	@Override
	public String toString() {
		return _id + ", " + super.toString();
	}
	
	/**
	 * @return Gets the cost of this action.
	 */
	public Double getCost() {
		return _cost;
	}

	/**
	 * @param cost
	 *            Set the cost for this action.
	 */
	public void setCost(Double cost) {
		_cost = cost;
		fireChanged();
	}

	@Override
	public String getValueToDisplay() {
		StringBuilder sb = new StringBuilder();
		sb.append(Messages.EdgeAction_Id).append(":").append(_id).append(",");
		sb.append(super.getValueToDisplay()).append(",");
		sb.append(Messages.EdgeAction_Cost).append(":").append(_cost);
		return sb.toString();
	}

	@Override
	public BlendingDiscretizationInfo computeBlendingPoses(Pose start1, Pose goal1, double blendingCart, EdgeMotion motion2, Pose start2, Pose goal2, DriveType type) {
		// isBlendingSupported returns false, so callers must check it before calling either
		// blending method.
		throw new UnsupportedOperationException("This method should not be called for an edge action!");
	}

	@Override
	public BlendingContext getBlendingContext(Pose start, Pose goal) {
		throw new UnsupportedOperationException("This method is only for motions with blending!");
	}

	@Override
	public EdgeMotion getCopyWithOrientation(double ori) {
		EdgeAction copy = new EdgeAction(_id);
		copy._cost = _cost;
		// ori is in radians and is stored as a degree string, so pi/2 gives "90.0". Only id, cost
		// and goal orientation are carried into the copy.
		copy.setGoalOris(Double.toString(Math.toDegrees(ori)));
		return copy;
	}

}
