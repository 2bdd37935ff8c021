package com.quatelor.nav.fleet.graph.properties;

import com.quatelor.nav.Pose;
import com.quatelor.nav.Position;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.fleet.graph.TopologyNode;
import com.quatelor.nav.geometry.BlendingContext;
import com.quatelor.nav.geometry.BlendingDiscretizationInfo;
import com.quatelor.nav.robot.DriveType;

import java.util.Collection;
import java.util.List;

/**
 * Edges of a fleet graph can optionally define information for the path planning of robots. One specific {@link Property} holds data about the motion from one vertex to another.
 * 
 * @see EdgeWeight
 */
public interface EdgeMotion extends Property {
	/**
	 * Returns absolute possible orientations at start position according the current edge motion.
	 * 
	 * @param node
	 *            The starting node of the motion.
	 * @return Returns a collection of start orientations [rad] in global coordinates.
	 */
	public Collection<Double> getStartOrientations(TopologyNode node);

	/**
	 * Returns relative possible orientations at start position according the current edge motion.
	 * 
	 * @param node
	 *            The starting node of the motion.
	 * @return Returns a collection of relativ start orientations [rad].
	 */
	public Collection<Double> getRelativeStartOrientations(TopologyNode node);

	/**
	 * Returns absolute possible orientations at goal position according the current edge motion.
	 * 
	 * @param node
	 *            The goal node of the motion.
	 * @return Returns a collection of goal orientations [rad] in global coordinates.
	 */
	public Collection<Double> getGoalOrientations(TopologyNode node);

	/**
	 * Returns relativ possible orientations at goal position according the current edge motion.
	 * 
	 * @param node
	 *            The goal node of the motion.
	 * @return Returns a collection of relativ goal orientations [rad].
	 */
	public Collection<Double> getRelativeGoalOrientations(TopologyNode node);

	/**
	 * Returns all possible orientations in global coordinates.
	 * 
	 * @return Returns a collection of possible orientation [rad] in global coordinates.
	 */
	public Collection<Double> getPathOrientations();

	/**
	 * @return Returns whether free rotation on this edge is allowed or not.
	 */
	public boolean isRotationAllowed();

	/**
	 * @return Returns whether the motion can be recovered or not.
	 */
	public boolean isRecoverable();

	/**
	 * @return Returns whether the given orientation on this edge is allowed or not.
	 */
	public boolean isReachableOrientation(double srcOri, double destOri, double target, double thres, DriveType driveMode);

	/**
	 * @return Returns whether blending is supported or not.
	 */
	public boolean isBlendingSupported();

	/**
	 * Indicates if a robot completely blocks an edge for other robots, while it is driving on it.
	 */
	public boolean blocksCompleteEdge();

	/**
	 * Returns a list of motion steps from start to goal.
	 * 
	 * @param srcPose
	 *            Pose of the robot at the source node of this edge.
	 * @param start
	 *            Start pose of this edge.
	 * @param tgtPose
	 *            Pose of the robot at the target node of this edge.
	 * @param end
	 *            Goal pose of this edge.
	 * @return List of motions each defines a position, an orientation and a velocity for one discrete step of the motion
	 */
	public List<TupleSE2> getMotions(TupleSE2 srcPose, Pose start, TupleSE2 tgtPose, Pose end, double oriDelta);

	/**
	 * This method calculates the possible blending poses for two connecting edges, if this blending is supported.
	 */
	public BlendingDiscretizationInfo computeBlendingPoses(Pose start1, Pose goal1, double blendingCart, EdgeMotion motion2, Pose start2, Pose goal2, DriveType type);

	/**
	 * @param start
	 *            Position where blending starts.
	 * @param goal
	 *            Position where blending ends.
	 * @return The blending context of this edge motion from start position to goal position.
	 */
	public BlendingContext getBlendingContext(Pose start, Pose goal);

	/**
	 * Returns the closest point on this motion from given point
	 * 
	 * @param position
	 *            point for which the closest point on the motion shall be returned
	 * @return closest position on this motion
	 */
	public Position getClosestPointOnMotion(Position start, Position end, Position position);

	/**
	 * Returns a copy of this edge motion with given orientation
	 * 
	 * @param ori
	 *            Orientation [rad]
	 * @return EdgeMotion copy with given orientation
	 */
	public EdgeMotion getCopyWithOrientation(double ori);
}
