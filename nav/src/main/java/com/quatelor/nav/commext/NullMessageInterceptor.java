/*
 * Shared interceptor that never intercepts, so every message passes; used as the default when no
 * interceptor is set.
 */
package com.quatelor.nav.commext;

public final class NullMessageInterceptor implements MessageInterceptor
{
	private static NullMessageInterceptor	_inst	= new NullMessageInterceptor();
	
	@SuppressWarnings("unchecked")
	public static <T> MessageInterceptor<T> inst()
	{
		return _inst;
	}
	
	@Override
	public boolean intercept(Object msg) throws MessageIOException
	{
		return false;
	}
	
}
