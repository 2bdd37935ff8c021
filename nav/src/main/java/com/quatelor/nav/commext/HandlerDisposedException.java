/*
 * Thrown when a message reaches a handler that has already been disposed; the no-argument form
 * supplies a default message.
 */
package com.quatelor.nav.commext;

public class HandlerDisposedException extends MessageIOException
{

	private static final long serialVersionUID = 177713983823635882L;
	
	public HandlerDisposedException()
	{
		super("Handler already disposed");
	}
	
	public HandlerDisposedException(String msg)
	{
		super(msg);
	}
	
	public HandlerDisposedException(String msg, Throwable t)
	{
		super(msg, t);
	}
	
	public HandlerDisposedException(Throwable t)
	{
		super(t);
	}
	
}
