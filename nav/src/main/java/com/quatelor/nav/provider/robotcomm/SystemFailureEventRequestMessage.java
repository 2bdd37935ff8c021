/*
 * Reports a robot's system failure as a server request. The superclass stores the request id and
 * host timestamp, records the receive time and requires acknowledgement; this class adds the
 * failure level, source and descriptions.
 */
package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.systemfailureevent.SystemFailureLevel;

public class SystemFailureEventRequestMessage extends ServerRequestMessage
{
	private static final long	serialVersionUID	= -4239699475548699618L;

	private SystemFailureLevel	_failureLevel;
	private String				_failureSource;
	private String				_shortDescription;
	private String				_longDescription;

	public SystemFailureEventRequestMessage(long requestId, double timestampHost, int robotId, SystemFailureLevel failureLevel, String failureSource, String shortDescription,
		String longDescription)
	{
		super( requestId, timestampHost );
		// The robot id is not a superclass constructor argument, so it is set after super.
		setRobotId( robotId );

		_failureLevel = failureLevel;
		_failureSource = failureSource;
		_shortDescription = shortDescription;
		_longDescription = longDescription;
	}

	public SystemFailureLevel getFailureLevel()
	{
		return _failureLevel;
	}

	public String getFailureSource()
	{
		return _failureSource;
	}

	public String getShortDescription()
	{
		return _shortDescription;
	}

	public String getLongDescription()
	{
		return _longDescription;
	}

}
