/*
 * Inspects a message; returning true stops it from being passed on.
 */
package com.quatelor.nav.commext;

public interface MessageInterceptor<M>
{
	
	public boolean intercept(M msg) throws MessageIOException;
	
}
