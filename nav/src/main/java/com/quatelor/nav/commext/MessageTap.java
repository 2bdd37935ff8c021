package com.quatelor.nav.commext;

/**
 * Holds one interceptor; setting another replaces it, and null means none.
 */
public interface MessageTap<M>
{
	
	/**
	 * Sets the interceptor that gets to see the messages passing this object.
	 * 
	 * @param interceptor {@link MessageInterceptor}
	 */
	public void setMessageInterceptor(MessageInterceptor<M> interceptor);
	
}
