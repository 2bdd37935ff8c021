/*
 * Carries the reply to a server request, matched by its request id and holding the
 * ServerRequestException the request failed with, or null on success.
 */
package com.quatelor.nav.provider.robotcomm;

public class ServerRequestReplyMessage extends VacMessage
{
	private static final long			serialVersionUID	= 2372499167798444473L;
	private final long					_requestId;
	private final ServerRequestException _exception;

	public ServerRequestReplyMessage(long requestId, int robotId)
	{
		this( requestId, robotId, null );

		// Only the error-free constructor marks the reply as needing acknowledgement; the
		// three-argument constructor never sets it.
		setAcknowledgeRequired( true );
	}

	public ServerRequestReplyMessage(long requestId, int robotId, ServerRequestException requestError)
	{
		_requestId = requestId;
		setRobotId( robotId );
		_exception = requestError;
	}

	public long getRequestId()
	{
		return _requestId;
	}

	public synchronized boolean hasError()
	{
		if( _exception != null )
		{
			return true;
		}
		return false;
	}

	public ServerRequestException getError()
	{
		return _exception;
	}

}
