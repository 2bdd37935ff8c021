/*
 * Checks that trajectory-plan and laser-snapshot replies keep the request id and robot id given to
 * their constructors, so a reply can be matched to its request.
 */
package com.quatelor.nav.provider.robotcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.Position;

import java.util.Collections;

import org.junit.Test;

public class DataMessageTest
{
	@Test
	public void repliesCarryTheRequestId()
	{
		final Position pos = new Position( 1, 2 );
		final TrajectoryPlanMessage plan = new TrajectoryPlanMessage( 1.0, 7, 2, Collections.singletonList( pos ) );
		assertEquals( 7, plan.getRequestId() );
		assertEquals( 2, plan.getRobotId() );
		assertEquals( Collections.singletonList( pos ), plan.getPositions() );

		// A null snapshot payload is accepted, and the message still asks for acknowledgement.
		final LaserSnapshotMessage snapshot = new LaserSnapshotMessage( 1.0, 8, 3, null );
		assertEquals( 8, snapshot.getRequestId() );
		assertEquals( 3, snapshot.getRobotId() );
		assertTrue( snapshot.isAcknowledgeRequired() );
	}
}
