/*
 * Checks server request replies and failure-event requests, including that both survive Java
 * serialization. A reply built with an exception reports an error and needs no acknowledgement,
 * while one built without it needs acknowledgement.
 */
package com.quatelor.nav.provider.robotcomm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quatelor.nav.systemfailureevent.SystemFailureLevel;

import org.junit.Test;

public class ServerRequestReplyMessageTest
{
	@Test
	public void repliesAndFailureEventRequests() throws Exception
	{
		final ServerRequestReplyMessage failed = new ServerRequestReplyMessage( 9L, 3, new ServerRequestException( "boom" ) );
		assertTrue( failed.hasError() );
		assertFalse( failed.isAcknowledgeRequired() );
		// The error's message survives serialization, so the exception travels with the reply.
		assertEquals( "boom", SerialCopy.of( failed ).getError().getMessage() );

		final ServerRequestReplyMessage ok = new ServerRequestReplyMessage( 7, 1 );
		assertFalse( ok.hasError() );
		assertTrue( ok.isAcknowledgeRequired() );

		// The fields below are read from the deserialized copy, not from the original.
		final SystemFailureEventRequestMessage request = SerialCopy.of( new SystemFailureEventRequestMessage( 9, 1.5, 3, SystemFailureLevel.WARNING,
			"src", "s", "l" ) );
		assertEquals( 9, request.getRequestId() );
		assertEquals( 3, request.getRobotId() );
		assertTrue( request.isAcknowledgeRequired() );
		assertEquals( SystemFailureLevel.WARNING, request.getFailureLevel() );
		assertEquals( "l", request.getLongDescription() );
	}
}
