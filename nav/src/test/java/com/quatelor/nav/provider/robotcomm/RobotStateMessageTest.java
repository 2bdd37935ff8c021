/*
 * Checks the two equality levels of robot state messages: stateEquals compares the basic state,
 * and stateExtEquals also compares the special state. A copy, a serialized round trip and a charge
 * value within a small tolerance all count as equal.
 */
package com.quatelor.nav.provider.robotcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.math.geometry.Matrix;
import com.quatelor.nav.Pose;
import com.quatelor.nav.Reliability;
import com.quatelor.nav.TupleSE2;
import com.quatelor.nav.robot.CollisionAvoidanceState;
import com.quatelor.nav.robot.CommandableState;
import com.quatelor.nav.robot.SafetyState;

import org.junit.Test;

public class RobotStateMessageTest
{
	/**
	 * Builds a fixed robot state in which only the state-of-charge argument varies, so the tests
	 * can probe how that value is compared.
	 */
	private static RobotStateMessage state(final double soc)
	{
		return new RobotStateMessage( 12.0, 18, "r1", "127.0.0.1", 1, 2, CommandableState.COMMANDABLE, CollisionAvoidanceState.NOT_INFLUENCING,
			new Pose( 1, 2, 0.5 ), Matrix.ofRowFirst( 1, 0, 0, 0, 1, 0, 0, 0, 1 ), 11.5, Reliability.RELIABLE, 7, "sum", false, true, soc, "", "",
			SafetyState.SAFE, false, new TupleSE2( 0.1, 0, 0 ) );
	}

	@Test
	public void detectsStateChanges() throws Exception
	{
		final RobotStateMessage r1 = state( 0.5 );
		final RobotStateMessage r2 = new RobotStateMessage( r1 );
		assertTrue( r1.stateEquals( r2 ) );
		assertTrue( r1.stateExtEquals( r2 ) );
		// 0.5 and 0.5000005 differ by 5e-7 and compare equal, while 0.5 and 0.6 do not, so the
		// tolerance lies between those two differences.
		assertTrue( r1.stateEquals( state( 0.5000005 ) ) );
		assertFalse( r1.stateEquals( state( 0.6 ) ) );
		assertFalse( r1.stateEquals( null ) );

		// the special state belongs to the extended state only
		final RobotStateMessage x = r1.withSpecialState( "X" );
		assertEquals( "X", x.getSpecialState() );
		assertEquals( "", r1.getSpecialState() );
		assertTrue( r1.stateEquals( x ) );
		assertFalse( r1.stateExtEquals( x ) );

		final RobotStateMessage sent = SerialCopy.of( r1 );
		assertTrue( r1.stateEquals( sent ) );
		assertTrue( r1.stateExtEquals( sent ) );
	}
}
