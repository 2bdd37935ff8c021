package com.quatelor.nav.provider.robotcomm;

import com.quatelor.nav.provider.NavUtil;

/**
 * Base of all requests that expect a reply. Acknowledgement is always required, and getRequestId
 * pairs the request with its ServerRequestReplyMessage.
 */
public abstract class ServerRequestMessage extends VacMessage
{
	private static final long	serialVersionUID	= 1852301235390458484L;
	private final long			_requestId;
	protected double			_timestampHost;
	protected double			_timestampReceive;

	public ServerRequestMessage(long requestId, double timestampHost)
	{
		_timestampHost = timestampHost;
		_requestId = requestId;
		// The receive time is taken when the object is built, independent of the timestampHost
		// that was passed in.
		_timestampReceive = NavUtil.getTimeOfDay();
		setAcknowledgeRequired( true );
	}

	/**
	 * unique id to map a server request message with a client server request reply message
	 *
	 * @return id for communication mapping between this request message and following client server request reply message
	 */
	public long getRequestId()
	{
		return _requestId;
	}

	/**
	 * The timestamp at the host
	 *
	 * @return the timestamp from the host
	 */
	public double getTimestampHost()
	{
		return _timestampHost;
	}

	/**
	 * gives the timestamp, when the server request message was received.
	 *
	 * @return the receive timestamp
	 */
	public double getTimestampReceive()
	{
		return _timestampReceive;
	}

}
