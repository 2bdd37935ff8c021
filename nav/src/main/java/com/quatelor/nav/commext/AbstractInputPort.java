/*
 * Keeps one downstream handler that subclasses forward messages to through passToHandler.
 */
package com.quatelor.nav.commext;

public abstract class AbstractInputPort<T> implements InputPort<T>
{
	private MessageHandler<? super T>	_handler	= NullMessageHandler.inst();
	
	@Override
	public void setReceiver(MessageHandler<? super T> handler)
	{
		// Null maps to the shared no-op handler, so passToHandler needs no null check.
		if (handler == null)
			_handler = NullMessageHandler.inst();
		else
			_handler = handler;
	}
	
	protected void passToHandler(T msg) throws MessageIOException
	{
		_handler.handle(msg);
	}
	
}
