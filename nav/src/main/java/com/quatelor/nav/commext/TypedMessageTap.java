/*
 * Lets interceptors be attached per message class, covering subclasses, alongside the single
 * general interceptor.
 */
package com.quatelor.nav.commext;

public interface TypedMessageTap<M> extends MessageTap<M>
{
	
	public <N extends M> void addMessageInterceptor(Class<N> msgType, MessageInterceptor<? super N> interceptor);
	
	public <N extends M> void removeMessageInterceptor(Class<N> msgType, MessageInterceptor<? super N> interceptor);
	
}
