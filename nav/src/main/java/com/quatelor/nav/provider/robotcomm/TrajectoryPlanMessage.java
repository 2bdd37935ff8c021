/*
 * Carries one robot's planned trajectory as positions, tagged with host timestamp and request id.
 */
package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.Position;

import java.util.Collections;
import java.util.List;

public final class TrajectoryPlanMessage extends DataMessage
{
	private static final long		serialVersionUID	= 1239061711142068636L;
	private List<Position>			_trajPositions;

	public TrajectoryPlanMessage(double timestampHost, int requestId, int robotId, List<Position> plan)
	{
		super( timestampHost, requestId );
		setRobotId( robotId );
		// Read-only view, not a copy: later changes to plan show through, and a null plan throws
		// NullPointerException.
		_trajPositions = Collections.unmodifiableList( plan );
	}

	public List<Position> getPositions()
	{
		return _trajPositions;
	}
}
