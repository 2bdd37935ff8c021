/*
 * Static shorthands for building an AutonomousMotion; each overload forwards to the matching
 * constructor, so a Location goal also stores that location with its pose.
 */
package com.quatelor.nav.free;

import com.quatelor.nav.Location;
import com.quatelor.nav.Pose;

public final class AutonomousMotions {

	private AutonomousMotions() {}
	
	public static AutonomousMotion autonomous(Location goal) {
		return new AutonomousMotion(goal);
	}
	
	public static AutonomousMotion autonomous(Pose goal) {
		return new AutonomousMotion(goal);
	}
	
	public static AutonomousMotion autonomous(double goalX, double goalY, double goalOri) {
		return new AutonomousMotion(goalX, goalY, goalOri);
	}
}
