/*
 * Describes a motion to a goal pose, optionally tied to a Location, keeping every setting in the
 * inherited parameter map under CommandConstants keys. The goal-based constructors mark the motion
 * as queueable and store the goal, and setters return self() for chaining. Pose and location goals
 * stay consistent: setting a pose drops any stored location, so setGoalLocation sets the pose
 * first and the location after it.
 */
package com.quatelor.nav.free;

import com.quatelor.command.ICommand;
import com.quatelor.nav.Location;
import com.quatelor.nav.Pose;
import com.quatelor.nav.command.CommandConstants;
import com.quatelor.nav.command.Motion;
import com.quatelor.parameters.IParameterMap;

public final class AutonomousMotion extends Motion<AutonomousMotion, AutonomousMotionContainer>
implements ICommand<AutonomousMotion, AutonomousMotionContainer>{

	public AutonomousMotion(double goalX, double goalY, double goalOri) {
		this(new Pose(goalX, goalY, goalOri));
	}
	
	public AutonomousMotion(Location goal) {
		this(goal.getPose());
		setDefaults();
		setGoalLocation(goal);
	}
	
	public AutonomousMotion(Pose goal) {
		super(AutonomousMotion.class);
		setDefaults();
		
		setGoalPose(goal);		
	}
	
	@SuppressWarnings("unused")
	protected AutonomousMotion(IParameterMap mapping) {
		// Used by copy to rebuild the motion from an existing parameter map; no defaults or goal
		// are set here.
		super(mapping);		
	}	

	public Location getGoalLocation() {
		Location loc = null;
		
		// Null when the goal was given only as a pose, or a later setGoalPose replaced the
		// location.
		if (getParameters().contains(CommandConstants.GOAL_LOCATION)) 
			loc = getParameters().get(CommandConstants.GOAL_LOCATION, Location.class); 
						 		
		return loc;
	}
	
	public AutonomousMotion setGoalLocation(Location loc) {
		// Must come before the replace below, because setGoalPose removes GOAL_LOCATION.
		this.setGoalPose(loc.getPose());
		getParameters().replace(CommandConstants.GOAL_LOCATION, loc);	
		return self();
	}
		
	@Override
	public AutonomousMotion copy() {
		return new AutonomousMotion(getParameters());
	}
	
	private void setDefaults() {
		paramHelper().setBoolean(CommandConstants.QUEUEABLE_MOTION, true, null);
	}
	
	public Pose getGoalPose() {
		return getParameters().get(CommandConstants.GOAL_POSE, Pose.class);		
	}
	
	public AutonomousMotion setGoalPose(Pose goal) {
		// Clears a stale location so getGoalLocation cannot report a goal other than this pose.
		if (getParameters().contains(CommandConstants.GOAL_LOCATION)) getParameters().remove(CommandConstants.GOAL_LOCATION);
		getParameters().replace(CommandConstants.GOAL_POSE, goal);
		return self();
	}
	
	public double getGoalAccuracyTrans() {
		return paramHelper().getDouble(CommandConstants.GOAL_ACCURACY_TRANS);
	}
	
	public AutonomousMotion setGoalAccuracyTrans(double goalAccuracy) {
		paramHelper().setDouble(CommandConstants.GOAL_ACCURACY_TRANS, goalAccuracy, null);
		return self();
	}

	public double getGoalAccuracyRot() {
		return paramHelper().getDouble(CommandConstants.GOAL_ACCURACY_ROT);
	}
	
	public AutonomousMotion setGoalAccuracyRot(double goalAccuracy) {
		paramHelper().setDouble(CommandConstants.GOAL_ACCURACY_ROT, goalAccuracy, null);
		return self();
	}
}
