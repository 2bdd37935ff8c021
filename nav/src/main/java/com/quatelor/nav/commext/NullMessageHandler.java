/*
 * Shared no-op handler used as the default receiver; inst returns the one instance typed for any
 * message type.
 */
package com.quatelor.nav.commext;

public final class NullMessageHandler implements MessageHandler
{
	
	private static NullMessageHandler	_inst	= new NullMessageHandler();
	
	@SuppressWarnings("unchecked")
	public static <T> MessageHandler<T> inst()
	{
		return _inst;
	}
	
	@Override
	public void handle(Object input)
	{
		// intentionally left empty
	}
	
}
