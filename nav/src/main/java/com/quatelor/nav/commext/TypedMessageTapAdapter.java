/*
 * Combines one general interceptor with interceptors registered per message class. Every
 * applicable interceptor sees each message. The message counts as intercepted if any of them
 * returns true.
 */
package com.quatelor.nav.commext;

import java.util.Set;

public class TypedMessageTapAdapter<M> implements MessageInterceptor<M>, TypedMessageTap<M>
{
	
	private final InheritanceClassMap<MessageInterceptor<?>>	_interceptorMap			= new InheritanceClassMap<>();
	private MessageInterceptor<M>								_interceptor	= NullMessageInterceptor.inst();
	
	@Override
	public boolean intercept(M message) throws MessageIOException
	{
		boolean intercept = false;
		
		// Non-short-circuit OR: every interceptor still runs after one returns true; the results
		// false, true, false give true.
		intercept |= _interceptor.intercept(message);
		
		if (_interceptorMap.isEmpty())
			return intercept;
		
		Set<MessageInterceptor<?>> interceptors = _interceptorMap.get(message);
		for (MessageInterceptor<?> interceptor : interceptors)
		{
			intercept |= ((MessageInterceptor) interceptor).intercept(message);
		}
		
		return intercept;
	}
	
	@Override
	public void setMessageInterceptor(MessageInterceptor<M> interceptor)
	{
		// Null restores the pass-through default, so intercept needs no null check.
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
	public <N extends M> void addMessageInterceptor(Class<N> msgType, MessageInterceptor<? super N> interceptor)
	{
		_interceptorMap.put(msgType, interceptor);
	}
	
	@Override
	public <N extends M> void removeMessageInterceptor(Class<N> msgType, MessageInterceptor<? super N> interceptor)
	{
		_interceptorMap.remove(msgType, interceptor);
	}
	
}
