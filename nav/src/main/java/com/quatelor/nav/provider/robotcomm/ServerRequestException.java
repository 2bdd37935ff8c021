package com.quatelor.nav.provider.robotcomm;

/**
 * The failure reported back for a server request.
 */
public class ServerRequestException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ServerRequestException(String message)
	{
		super( message );
	}

	public ServerRequestException(String message, Throwable cause)
	{
		super( message, cause );
	}
}
