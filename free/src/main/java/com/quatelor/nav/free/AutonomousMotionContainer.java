/*
 * Execution-side interface for autonomous motions, letting a running motion's goal be changed as
 * coordinates, a Pose or a Location.
 */
package com.quatelor.nav.free;

import com.quatelor.nav.Location;
import com.quatelor.nav.Pose;
import com.quatelor.nav.command.MotionContainer;
import com.quatelor.nav.command.NavExecutionResult;

public interface AutonomousMotionContainer extends MotionContainer<AutonomousMotion, NavExecutionResult>{
	void updateGoalPose(double xGoal, double yGoal, double oriGoal);
	void updateGoalPose(Pose goalPose);
	void updateGoalLocation(Location goalLoc);
}
