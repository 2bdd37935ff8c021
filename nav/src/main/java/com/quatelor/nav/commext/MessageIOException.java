/*
 * Checked exception for failures while handling or passing on a message.
 */
package com.quatelor.nav.commext;

public class MessageIOException extends Exception
{
	
	private static final long serialVersionUID = 219542882817061726L;
	
	public MessageIOException(String msg)
	{
		super(msg);
	}
	
	public MessageIOException(String msg, Throwable t)
	{
		super(msg, t);
	}
	
	public MessageIOException(Throwable t)
	{
		super(t);
	}
	
}
