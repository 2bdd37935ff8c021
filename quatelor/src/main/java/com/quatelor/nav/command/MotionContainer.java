/*
 * Container for motion commands that adds progress figures: travelled distance, active time,
 * remaining path and time, current, maximum and mean tracking errors split into translational and
 * rotational parts, and the MapZoneInfluence.
 */
package com.quatelor.nav.command;

import com.quatelor.command.ICommand;

public interface MotionContainer<T extends ICommand<T, ?>, R extends NavExecutionResult>
		extends CommandContainer<T, R> {

	double getTravelledDistance();

	double getTimeInActive();

	double getPathLengthToGoal();

	double getTimeToGoal();

	double getTrackingErrorTrans();

	double getTrackingErrorRot();

	double getTrackingErrorTransMax();

	double getTrackingErrorRotMax();

	double getTrackingErrorTransMean();

	double getTrackingErrorRotMean();

	MapZoneInfluence getMapZoneInfluence();
}
