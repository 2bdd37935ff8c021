package com.quatelor.nav.commext;

import java.util.Set;

public class TypedMessageTapAdapter<M> implements MessageInterceptor<M>, TypedMessageTap<M>
{
	
	private final InheritanceClassMap<MessageInterceptor<?>>	_handlerMap			= new InheritanceClassMap<>();
	private MessageInterceptor<M>								_interceptor	= NullMessageInterceptor.inst();
	
	/**
	 * The plain interceptor runs first, then those registered for the message's class or a
	 * supertype. Returns true if any consumed the message. An exception stops the rest.
	 */
	@Override
	public boolean intercept(M message) throws MessageIOException
	{
		boolean intercept = false;
		
		// Uses |= rather than || so every interceptor sees the message even after one has consumed
		// it.
		intercept |= _interceptor.intercept(message);
		
		if (_handlerMap.isEmpty())
			return intercept;
		
		Set<MessageInterceptor<?>> interceptors = _handlerMap.get(message);
		for (MessageInterceptor<?> handler : interceptors)
		{
			intercept |= ((MessageInterceptor) handler).intercept(message);
		}
		
		return intercept;
	}
	
	@Override
	public void setMessageInterceptor(MessageInterceptor<M> handler)
	{
		if (handler == null)
		{
			_interceptor = NullMessageInterceptor.inst();
		}
		else
		{
			_interceptor = handler;
		}
	}
	
	@Override
	public <N extends M> void addMessageInterceptor(Class<N> msgType, MessageInterceptor<? super N> handler)
	{
		_handlerMap.put(msgType, handler);
	}
	
	@Override
	public <N extends M> void removeMessageInterceptor(Class<N> msgType, MessageInterceptor<? super N> handler)
	{
		_handlerMap.remove(msgType, handler);
	}
	
}
