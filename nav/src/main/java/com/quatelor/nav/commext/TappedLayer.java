/*
 * Forwards each message to its receiver unless the current interceptor reports it as intercepted.
 */
package com.quatelor.nav.commext;

public class TappedLayer<M> extends AbstractHandlerLayer<M> implements MessageTap<M>
{
	
	private MessageInterceptor<M>	_interceptor	= NullMessageInterceptor.inst();
	
	@Override
	public void setMessageInterceptor(MessageInterceptor<M> interceptor)
	{
		if (interceptor == null)
		{
			_interceptor = NullMessageInterceptor.inst();
		}
		else
		{
			_interceptor = interceptor;
		}
	}
	
	@Override
	public void handle(M message) throws MessageIOException
	{
		// A true result consumes the message; the default interceptor always returns false.
		if (!_interceptor.intercept(message))
		{
			passToHandler(message);
		}
	}
	
}
